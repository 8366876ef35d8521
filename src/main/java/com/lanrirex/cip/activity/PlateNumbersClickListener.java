/*
 * Dispatches clicks on the plate-number list by view id; ids other than the back and search
 * buttons reach default and are ignored. On back, the park list is reopened with a plain intent
 * that carries no extras.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;

import com.lanrirex.cip.R;

/**
 * Back reopens FindVehicleFeesParkListActivity before finishing, rather than only finishing.
 * The search button only sets loading.
 */
class PlateNumbersClickListener implements View.OnClickListener {

	final FindVehiclePlateNumbersListActivity activity;

	PlateNumbersClickListener(FindVehiclePlateNumbersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.plate_list_back:
			intent = new Intent(activity, FindVehicleFeesParkListActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.plate_list_search:
			activity.loading = true;
			break;
		default:
			break;
		}
	}

}
