/*
 * Processes the payment records reply for MyPayMentInfoActivity, storing the parsed list on the
 * activity and refreshing its adapter. A null reply is resent through queryPaidFees, counted by
 * the activity's retries field, before the callback gives up with a toast. The activity's
 * refreshing flag decides whether a success toast is shown, and it is cleared when the request
 * ends.
 */
package com.lanrirex.cip.activity;

import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.util.DialogUtil;
import com.lanrirex.cip.util.Logger;

/**
 *@描述:加载我的缴费记录信息后的回调方法
 */
class PaidFeeInfoCallback implements ParkingLotCallback{

	final MyPayMentInfoActivity activity;

	 PaidFeeInfoCallback(MyPayMentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		if(result != null){
			// Reset on any reply, so a later network failure gets a fresh set of retries.
			activity.retries = 0;
			String json = result.getProperty("GetPaidFeeInfoResult").toString();
			Logger.logIfEnabled("GetPaidFeeInfo>>>" + json);
			try {
				activity.paymentList = AppConfig.getInstance().parsePaymentList(json);
				if(activity.paymentList != null){
					activity.adapter.notifyDataSetChanged();
				}else{
					// A null list marks an error reply, and that reply's Message field is shown
					// instead.
					Toast.makeText(activity.getApplicationContext(),new JSONObject(json).getString("Message"), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity.getApplicationContext(), "获取应答数据错误", Toast.LENGTH_SHORT).show();
				// Clearing the flag here skips the success toast below.
				activity.refreshing = false;
			}
			DialogUtil.dismissProgress();
			if(activity.refreshing){
				Toast.makeText(activity, "刷新成功", Toast.LENGTH_LONG).show();
				activity.refreshing = false;
			}
		}else if(activity.retries++ < 2){
			activity.queryPaidFees("", "", "");
		}else{
			//网络始终不通:不再重试,关闭进度框并提示
			activity.retries = 0;
			DialogUtil.dismissProgress();
			activity.refreshing = false;
			Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
		}
		
	}

}
