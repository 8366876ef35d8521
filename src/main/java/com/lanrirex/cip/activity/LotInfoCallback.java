/*
 * Handles the GetRealTimeInfo answer for the lot information screen. It stores the parsed lot info
 * and posts message 10 so LotInfoHandler can draw the map and refresh the grid.
 */
package com.lanrirex.cip.activity;

import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;

/**
 *@描述:ParkingLotCurrentInfoActivity获取停车场实时信息后的回调方法
 */
class LotInfoCallback implements ParkingLotCallback {

	final ParkingLotCurrentInfoActivity activity;

	LotInfoCallback(ParkingLotCurrentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		// The dialog is dismissed first so it closes whatever the outcome.
		LoadingDialog.dismissLoadingDialog();
		if (result == null) {
			Toast.makeText(activity, "获取数据失败,请重新尝试!", Toast.LENGTH_SHORT).show();
			return;
		}
		String json = result.getProperty("GetRealTimeInfoResult").toString();
		try {
			// A null result from parseMapInfo means the JSON is not lot data. The service's
			// Message is shown instead.
			activity.lotInfo = AppConfig.getInstance().parseMapInfo(json);
			if (activity.lotInfo != null) {
				// Code 10 is the only value LotInfoHandler acts on; the views are updated there
				// rather than here.
				activity.messageHandler.sendEmptyMessage(10);
			} else {
				Toast.makeText(activity, new JSONObject(json).getString("Message"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Parse errors, or an answer with no Message, are only logged, and nothing is shown to
			// the user.
			e.printStackTrace();
		}
	}
}
