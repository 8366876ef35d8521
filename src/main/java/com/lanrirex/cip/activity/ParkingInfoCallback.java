/*
 * Turns the GetParkingInfo SOAP answer into the guide activity's feeRecord and tells that
 * activity's handler how it went. The handler then reacts on its own thread. The loading dialog is
 * dismissed first in every case.
 */
package com.lanrirex.cip.activity;

import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;

/**
 * Handles the GetParkingInfo answer of the guide screen: success shows it (message 0), failure
 * sends message 1 and shows the service's Message.
 */
class ParkingInfoCallback implements ParkingLotCallback {

	final FindCarAndGuideActivity activity;

	ParkingInfoCallback(FindCarAndGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		LoadingDialog.dismissLoadingDialog();
		// A null answer means no reply arrived; message 1 is sent, as for a failed lookup.
		if (result == null) {
			activity.handler.sendEmptyMessage(1);
			Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
			return;
		}
		String json = result.getProperty("GetParkingInfoResult").toString();
		try {
			// A null from parseFeeDetail marks a failed query, and the answer's Message key is
			// then shown.
			activity.feeRecord = AppConfig.getInstance().parseFeeDetail(json);
			if (activity.feeRecord != null) {
				activity.handler.sendEmptyMessage(0);
			} else {
				activity.handler.sendEmptyMessage(1);
				Toast.makeText(activity, new JSONObject(json).getString("Message"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// A parse error is only printed, and no message reaches the handler, so the screen
			// gets neither 0 nor 1.
			e.printStackTrace();
		}
	}
}
