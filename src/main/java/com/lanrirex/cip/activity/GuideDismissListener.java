/*
 * Closes the track-locate guide on MapRoutePlanActivity: it stores false under the
 * track_locate_guide preference, then calls onGuideClosed(true) on the activity.
 */
package com.lanrirex.cip.activity;

import android.view.View;

import com.baidu.navisdk.util.common.PreferenceHelper;

class GuideDismissListener implements View.OnClickListener {

	GuideDismissListener(MapRoutePlanActivity routeActivity) {
		activity = routeActivity;
	}

	final MapRoutePlanActivity activity;

	@Override
	public void onClick(View view) {
		PreferenceHelper.getInstance(activity.getApplicationContext()).putBoolean("track_locate_guide", false);
		activity.onGuideClosed(true);
	}

}
