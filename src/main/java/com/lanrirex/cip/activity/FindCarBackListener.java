/*
 * Closes the car list screen when its back control is tapped.
 */
package com.lanrirex.cip.activity;

import android.view.View;

class FindCarBackListener implements View.OnClickListener {

	final FindCarFindParkingActivity activity;

	FindCarBackListener(FindCarFindParkingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
