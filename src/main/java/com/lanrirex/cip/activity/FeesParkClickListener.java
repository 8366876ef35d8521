/*
 * Handles the fee parking list's top bar: back closes the screen, and search reloads the lots near
 * the current location when the network is up.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.Toast;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.util.NetworkUtil;

class FeesParkClickListener implements View.OnClickListener {

	final FindVehicleFeesParkListActivity activity;

	FeesParkClickListener(FindVehicleFeesParkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				activity.finish();
				break;
			case R.id.search:
				// 刷新数据
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    // Resetting requestCount restarts the count that ParkingLotResponseCallback
                    // checks on a null reply, and loading marks a request in flight until that
                    // callback clears it.
                    activity.requestCount = 0;
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.loading = true;
                    // The location is sent as "longitude,latitude", so 118.1 and 24.5 become
                    // "118.1,24.5"; the other arguments go empty.
                    activity.queryParkingLots(AppState.getUserId(), "", "", "" + MyApplication.getInstance().locationInfo.longitude + "," + MyApplication.getInstance().locationInfo.latitude, "", "");
                } else {
                    Toast.makeText(activity, "请检查网络连接", Toast.LENGTH_SHORT).show();
                }
			// The R.id.search case has no break and falls through here, where it only breaks.
			default:
				break;
		}
	}
}
