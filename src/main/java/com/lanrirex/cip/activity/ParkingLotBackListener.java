/*
 * Finishes the lot-list activity on any click of the view it is set on.
 */
package com.lanrirex.cip.activity;

import android.view.View;

class ParkingLotBackListener implements View.OnClickListener {

	final FindCarFindParkingLotActivity activity;

	ParkingLotBackListener(FindCarFindParkingLotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
