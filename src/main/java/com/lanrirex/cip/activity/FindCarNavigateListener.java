package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;

/**
 * Map button of the car list: shows this lot (extra "lotName") on the map.
 */
class FindCarNavigateListener implements View.OnClickListener {

	final FindCarFindParkingActivity activity;

	FindCarNavigateListener(FindCarFindParkingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MapQueryRoundParkActivity.class);
		// The lot name from this screen's own intent becomes the map search keyword; without that
		// extra it is null.
		intent.putExtra("keywords", activity.getIntent().getStringExtra("lotName"));
		activity.startActivity(intent);
	}
}
