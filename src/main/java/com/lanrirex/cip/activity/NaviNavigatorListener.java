package com.lanrirex.cip.activity;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

/**
 * Navigation page callbacks; only page jumps and the start of navigation are handled.
 */
class NaviNavigatorListener implements IBNavigatorListener {
	final MapNaviActivity activity;

	NaviNavigatorListener(MapNaviActivity mapnavi) {
		activity = mapnavi;
	}

	@Override
	public void onYawingRequestSuccess() {
	}

	@Override
	public void onYawingRequestStart() {
	}

	@Override
	public void onPageJump(int i, Object obj) {
		// Page jump codes 1 and 2 both close the navigation screen; any other code is ignored.
		if (1 == i) {
			activity.finish();
		} else if (2 == i) {
			activity.finish();
		}

	}

	@Override
	public void notifyViewModeChanged(int i) {
	}

	@Override
	public void notifyStartNav() {
		// The wait dialog is dismissed once guidance has actually started.
		BaiduNaviManager.getInstance().dismissWaitProgressDialog();
	}

	@Override
	public void notifySensorData(SensorData sensordata) {
	}

	@Override
	public void notifyNmeaData(String s) {
	}

	@Override
	public void notifyLoacteData(LocData locdata) {
	}

	@Override
	public void notifyGPSStatusData(int i) {
	}

}
