/*
 * Offline-data download listener for MapNaviActivity; its only callback is empty, so a request to
 * jump to the download is ignored.
 */
package com.lanrirex.cip.activity;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

class RoutePlanDownloadListener implements
		RoutePlanObserver.IJumpToDownloadListener {
	final MapNaviActivity activity;

	RoutePlanDownloadListener(MapNaviActivity naviActivity) {
		activity = naviActivity;
	}

	@Override
	public void onJumpToDownloadOfflineData() {
	}

}
