package com.lanrirex.cip.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrirex.cip.AppState;

/**
 * The way to find the car: item 0 asks for a nearby space number and shows the route from it,
 * item 1 scans a nearby find-car QR code.
 */
class ParkingTypeDialogListener implements DialogInterface.OnClickListener {

	final FindCarAndGuideActivity activity;

	ParkingTypeDialogListener(FindCarAndGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent;
		// The item order must match the dialog's list: 0 is the space number, 1 is the scan.
		if (which == 0) {
			intent = new Intent(activity, FindCarAndGuide_ParkingNoEditActivity.class);
			// The route page's address; the start address (the space found) is appended last.
			intent.putExtra("route_url", "http://wechat.carfinder.example/wechat/findCarRoute/findCarRoute.php?userNo=" + AppState.getUserNo()
					+ "&lotId=" + activity.intent.getStringExtra("lotId") + "&endAddr=" + activity.intent.getStringExtra("addr")
					+ "&parkNo=" + activity.intent.getStringExtra("parkingNo") + "&lotName=" + activity.intent.getStringExtra("lotName")
					+ "&beginAddr=");
			// lotId is passed separately, because the space search needs it as well as the route
			// URL.
			intent.putExtra("lotId", activity.intent.getStringExtra("lotId"));
			activity.startActivity(intent);
		} else if (which == 1) {
			intent = new Intent(activity, ScanningActivityCapture.class);
			// CLEAR_TOP closes anything above an existing scanner in the task, so only one scanner
			// is open. The scan's result returns with request code 1.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivityForResult(intent, 1);
		}
	}
}
