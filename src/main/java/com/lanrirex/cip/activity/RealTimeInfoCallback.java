/*
 * Handles the real-time lot info reply. The parsed result is stored on the activity, and message
 * 10 is sent to its handler, where RealTimeMessageHandler loads the image and refreshes the list.
 * The progress dialog is dismissed first for every reply. A null parse result shows the reply's
 * Message; a null reply or any exception shows a retry toast.
 */
package com.lanrirex.cip.activity;

import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.util.DialogUtil;

/**
 *@描述:获取停车场实时信息后的回调方法
 */
class RealTimeInfoCallback implements ParkingLotCallback {

	final ParkingRealTimeMessageActivity activity;

	 RealTimeInfoCallback(ParkingRealTimeMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		DialogUtil.dismissProgress();
		if(result != null){
			String json = result.getProperty("GetRealTimeInfoResult").toString();
			System.out.println("GetRealTimeInfo Result>>>" + json);
			try {
				activity.realTimeInfo = AppConfig.getInstance().parseMapInfo(json);
				if(activity.realTimeInfo != null){
					// The image and list updates are done by the handler's case 10.
					activity.handler.sendEmptyMessage(10);
				}else{
					Toast.makeText(activity,new JSONObject(json).getString("Message"), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity, "获取数据失败,请重新尝试!", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(activity, "获取数据失败,请重新尝试!", Toast.LENGTH_SHORT).show();
		}
	}

}
