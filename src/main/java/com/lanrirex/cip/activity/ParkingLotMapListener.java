package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;

/**
 * Map button of the lot list: shows the lots around on the map.
 */
class ParkingLotMapListener implements View.OnClickListener {

	final FindCarFindParkingLotActivity activity;

	ParkingLotMapListener(FindCarFindParkingLotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MapQueryRoundParkActivity.class);
		// An empty keyword means the map query starts with no search text.
		intent.putExtra("keywords", "");
		activity.startActivity(intent);
	}
}
