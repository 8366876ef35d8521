package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Search button: checks the entered space number (trimmed, not empty) with the service.
 */
class SearchClickListener implements View.OnClickListener {

	final FindCarAndGuide_ParkingNoEditActivity activity;

	SearchClickListener(FindCarAndGuide_ParkingNoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The input is trimmed, so only spaces count as empty and are refused before any request.
		String parkNo = activity.parkNoEdit.getText().toString().trim();
		if (parkNo.equals("")) {
			Toast.makeText(activity, "车位号不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.verifyParkNo(activity.lotId, parkNo);
	}
}
