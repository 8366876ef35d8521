/*
 * Handles a tap on a row of AmbitusNavigationListActivity's result list. The tapped lot's business
 * name becomes the keyword and is shown on the keyword button. A new parking search then runs with
 * it, using the fixed province and city when useFixedCity is set, and the result popup closes.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.ParkingLot;

class AmbitusListItemListener implements AdapterView.OnItemClickListener {
	final AmbitusNavigationListActivity activity;

	AmbitusListItemListener(AmbitusNavigationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes AppState.parkingLots, so the list must match what the adapter shows.
		activity.keyword = ((ParkingLot) AppState.parkingLots.get(position)).getBusinessName();
		activity.keywordButton.setText(activity.keyword);
		activity.searchParking(AppState.getUserId(),
				activity.useFixedCity ? "福建省" : activity.appInstance.locationInfo.province, activity.useFixedCity ? "厦门市"
						: activity.appInstance.locationInfo.city, "", activity.keyword, "");
		if (activity.resultPopup != null && activity.resultPopup.isShowing())
			activity.resultPopup.dismiss();
	}
}
