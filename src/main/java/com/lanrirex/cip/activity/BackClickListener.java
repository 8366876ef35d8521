/*
 * Closes the space-number search screen when its back control is tapped.
 */
package com.lanrirex.cip.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final FindCarAndGuide_ParkingNoEditActivity activity;

	BackClickListener(FindCarAndGuide_ParkingNoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
