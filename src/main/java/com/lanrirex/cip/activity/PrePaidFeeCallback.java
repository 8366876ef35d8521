/*
 * Handles the PrePaidFee reply for PayOrderInfoActivity. It dismisses the progress dialog first,
 * whatever the reply. On a success reply it shows a styled notice, opens MainActivity and closes
 * this screen. On a failure reply it shows the reply's Message; a null reply or a parse error
 * shows a generic error toast.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.util.DialogUtil;
import com.lanrirex.cip.util.Logger;

/**
 *@描述:提交预支付后的回调事件处理
 */
class PrePaidFeeCallback implements ParkingLotCallback{

	final PayOrderInfoActivity activity;
	
	 PrePaidFeeCallback(PayOrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		DialogUtil.dismissProgress();
		if(result != null){
			String json = result.getProperty("PrePaidFeeResult").toString();
			Logger.logIfEnabled("PrePaidFee>>>result>>>" + json);
			try {
				if(AppConfig.getInstance().isSuccess(json)){
					// The HTML gives a bold red heading and a paragraph telling the user to leave
					// the lot within 20 minutes or be charged again.
					CharSequence notice = Html.fromHtml(("<b><font size = \"30px\" color=\"#ff0000\">订单审核成功!</font></b><br><p>(请在规定时间（20分钟）内离开停车场，否则将再次计费)</p>"));
					Toast.makeText(activity.getApplicationContext(), notice, Toast.LENGTH_LONG).show();
					activity.startActivity(new Intent(activity, MainActivity.class));
					// Finishing after starting MainActivity removes the order screen from the back
					// stack.
					activity.finish();
				}else{
					Toast.makeText(activity,new JSONObject(json).getString("Message"), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
		}
	}

}
