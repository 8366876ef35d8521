/*
 * Handles a tap on a lot in MapQueryRoundParkActivity's list popup. The lot's business name
 * becomes the keyword and is shown on the keyword button. A query then runs with that keyword and
 * an empty position, and the list popup closes.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.ParkingLot;

class ParkSearchItemListener implements AdapterView.OnItemClickListener {
	final MapQueryRoundParkActivity activity;

	ParkSearchItemListener(MapQueryRoundParkActivity mapActivity) {
		activity = mapActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes AppState.parkingLots, which must match the adapter.
		activity.keywords = ((ParkingLot) AppState.parkingLots.get(position)).getBusinessName();
		activity.keywordButton.setText(activity.keywords);
		activity.queryParkingLots(AppState.getUserId(),
				activity.tryOption ? "福建省" : activity.app.locationInfo.province, activity.tryOption ? "厦门市"
						: activity.app.locationInfo.city, "", activity.keywords, "");
		if (activity.listPopup != null && activity.listPopup.isShowing())
			activity.listPopup.dismiss();
	}
}
