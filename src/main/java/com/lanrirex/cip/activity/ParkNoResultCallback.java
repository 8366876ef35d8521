/*
 * Handles the FindPSPlace answer for the space-number screen. It puts the parsed spaces into
 * dataList and refreshes ParkNoAdapter.
 */
package com.lanrirex.cip.activity;

import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.http.ParkingLotCallback;

/**
 * Handles the FindPSPlace answer: lists the spaces found, or shows the service's Message.
 */
class ParkNoResultCallback implements ParkingLotCallback {

	final FindCarAndGuide_ParkingNoEditActivity activity;

	ParkNoResultCallback(FindCarAndGuide_ParkingNoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		// The dialog is dismissed before any check, so it closes on every path.
		LoadingDialog.dismissLoadingDialog();
		if (result == null) {
			Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
			return;
		}
		String json = result.getProperty("FindPSPlaceResult").toString();
		try {
			// parseCarAreaList returns null when the answer holds no spaces.
			activity.dataList = AppConfig.getInstance().parseCarAreaList(json);
			// The refresh runs before the null check, so a failed search clears the old rows;
			// getCount treats null as 0.
			activity.adapter.notifyDataSetChanged();
			if (activity.dataList == null) {
				// The service's Message explains why no spaces came back.
				Toast.makeText(activity, new JSONObject(json).getString("Message"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// A parse failure is only logged, leaving dataList unchanged.
			e.printStackTrace();
		}
	}
}
