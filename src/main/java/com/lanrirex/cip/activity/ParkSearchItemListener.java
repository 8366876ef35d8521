package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.ParkingLot;

class ParkSearchItemListener implements AdapterView.OnItemClickListener {
	final MapQueryRoundParkActivity activity;

	ParkSearchItemListener(MapQueryRoundParkActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		// arg2 indexes AppState.parkingLots, which must match the adapter.
		activity.keywords = ((ParkingLot) AppState.parkingLots.get(arg2)).getBusinessName();
		activity.naviButton.setText(activity.keywords);
		// Empty location string: the search uses the keyword only.
		activity.queryParkingLots(AppState.getUserId(),
				activity.tryOption ? "福建省" : activity.app.locationInfo.province, activity.tryOption ? "厦门市"
						: activity.app.locationInfo.city, "", activity.keywords, "");
		if (activity.listPopup != null && activity.listPopup.isShowing())
			activity.listPopup.dismiss();
	}
}
