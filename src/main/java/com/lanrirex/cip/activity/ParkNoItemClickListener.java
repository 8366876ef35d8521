package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrirex.cip.entity.ParkingRecord;

/**
 * Opens the route page from the tapped space: routeUrl with the space's address as start.
 */
class ParkNoItemClickListener implements AdapterView.OnItemClickListener {

	final FindCarAndGuide_ParkingNoEditActivity activity;

	ParkNoItemClickListener(FindCarAndGuide_ParkingNoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, FindVehicleCircuitActivity.class);
		// The tapped space's address is appended to routeUrl as it is, with no encoding. The route
		// page gets the whole text under URL_.
		intent.putExtra("URL_", activity.routeUrl + ((ParkingRecord) activity.dataList.get(position)).getAddr());
		activity.startActivity(intent);
	}
}
