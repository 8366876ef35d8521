/*
 * Handles the buttons of MapQueryRoundParkActivity and its search popup. The forward and search
 * buttons toggle their popups, building each on first use. The trygps button switches to try mode
 * and queries around a fixed point. do_search checks the typed keyword, stores it and queries by
 * keyword. While tryOption is true, queries use the fixed province and city instead of the located
 * ones.
 */
package com.lanrirex.cip.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.R;

class ParkQueryClickListener implements View.OnClickListener {
	final MapQueryRoundParkActivity activity;

	ParkQueryClickListener(MapQueryRoundParkActivity mapActivity) {
		activity = mapActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forward_button:
			if (activity.listPopup == null) {
				activity.initListPopup();
			}
			if (!activity.listPopup.isShowing()) {
				activity.listPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			} else {
				activity.listPopup.dismiss();
			}
			break;
		case R.id.search_button:
			if (activity.searchPopup == null) {
				activity.initSearchPopup();
			}
			if (!activity.searchPopup.isShowing()) {
				activity.searchPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			} else {
				activity.searchPopup.dismiss();
			}
			break;
		case R.id.trygps_button:
			// firstLocate is set so the next location fix recentres the map; tryOption stays true
			// afterwards, since nothing here clears it.
			activity.tryOption = true;
			activity.firstLocate = true;
			activity.queryParkingLots(AppState.getUserId(), activity.tryOption ? "福建省"
					: activity.app.locationInfo.province, activity.tryOption ? "厦门市" : activity.app.locationInfo.city,
					activity.tryOption ? "118.122049,24.474109"
							: activity.app.locationInfo.longitude + "," + activity.app.locationInfo.latitude, activity.keywords, "");
			break;
		case R.id.cancel_search:
			if (activity.searchPopup != null && activity.searchPopup.isShowing())
				activity.searchPopup.dismiss();
			break;
		case R.id.do_search:
			String newKeyword = activity.keywordInput.getText().toString().trim();
			// The input is trimmed first, so a keyword of only spaces is rejected here and no
			// query is sent.
			if (newKeyword.equalsIgnoreCase("")) {
				Toast.makeText(activity, "搜索关键字不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.keywords = newKeyword;
			activity.keywordButton.setText(activity.keywords);
			activity.queryParkingLots(AppState.getUserId(),
					activity.tryOption ? "福建省" : activity.app.locationInfo.province, activity.tryOption ? "厦门市"
							: activity.app.locationInfo.city, "", activity.keywords, "");

			if (activity.searchPopup != null && activity.searchPopup.isShowing())
				activity.searchPopup.dismiss();
			break;
		}
	}
}
