package com.lanrirex.cip.activity;

import android.view.View;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.MyApplication;

/**
 * Refresh button of the lot list: asks for the lots near the current location again.
 */
class ParkingLotRefreshListener implements View.OnClickListener {

	final FindCarFindParkingLotActivity activity;

	ParkingLotRefreshListener(FindCarFindParkingLotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The location goes as "longitude,latitude", e.g. "118.1,24.5". The other filters are sent
		// empty.
		activity.requestParkingLots(AppState.getUserNo(), "", "", MyApplication.getInstance().locationInfo.longitude + ","
				+ MyApplication.getInstance().locationInfo.latitude, "", "");
	}
}
