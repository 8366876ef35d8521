/*
 * Receives route-guidance events for MapNaviActivity from the navigation SDK. Only two events act:
 * a jump to page 1 or 2 finishes the activity, and the start of navigation dismisses the SDK's
 * wait dialog. The yawing, view-mode, sensor, NMEA, location and GPS-status callbacks are empty.
 */
package com.lanrirex.cip.activity;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

class NaviNavigatorListener implements IBNavigatorListener {
	final MapNaviActivity activity;

	NaviNavigatorListener(MapNaviActivity naviActivity) {
		activity = naviActivity;
	}

	@Override
	public void onYawingRequestSuccess() {
	}

	@Override
	public void onYawingRequestStart() {
	}

	@Override
	public void onPageJump(int page, Object arg) {
		if (1 == page) {
			activity.finish();
		} else if (2 == page) {
			activity.finish();
		}

	}

	@Override
	public void notifyViewModeChanged(int i) {
	}

	@Override
	public void notifyStartNav() {
		BaiduNaviManager.getInstance().dismissWaitProgressDialog();
	}

	@Override
	public void notifySensorData(SensorData data) {
	}

	@Override
	public void notifyNmeaData(String nmea) {
	}

	@Override
	public void notifyLoacteData(LocData data) {
	}

	@Override
	public void notifyGPSStatusData(int i) {
	}

}
