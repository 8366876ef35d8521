package com.lanrirex.cip.activity;

import android.widget.Toast;

import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.view.PlateAdapter;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * GetUserInfo's answer: the user's plates (carPlateNums, comma separated) fill plateList, padded
 * with unused slots to the grid's three, and the grid shows them.
 */
class UserInfoCallback implements ParkingLotCallback {

	private final EditUserInfoActivity activity;

	UserInfoCallback(EditUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SoapObject result) {
		LoadingDialog.dismissLoadingDialog();
		try {
			JSONObject json = new JSONObject(result.getProperty("GetUserInfoResult").toString());
			if (json.optInt("Result") != 1) {
				Toast.makeText(activity, json.optString("Message"), Toast.LENGTH_SHORT).show();
				return;
			}
			// The list is cleared before filling, so a second answer does not append to the first.
			activity.plateList.clear();
			// Blank pieces are dropped, e.g. "A1,,B2," gives A1 and B2. An empty carPlateNums
			// gives no plates.
			for (String plate : json.optString("carPlateNums").split(",")) {
				if (!"".equals(plate.trim())) {
					activity.plateList.add(plate.trim());
				}
			}
			// The list is padded with "" up to three slots. More than three plates are all kept.
			while (activity.plateList.size() < 3) {
				activity.plateList.add("");
			}
			// A new adapter is built each time, over the same plateList the listeners edit.
			activity.plateAdapter = new PlateAdapter(activity, activity.plateList);
			activity.plateGrid.setAdapter(activity.plateAdapter);
		} catch (Exception e) { // no answer (result null) or not the service's JSON
			CommonUtils.showLoadFailToast(activity);
		}
	}
}
