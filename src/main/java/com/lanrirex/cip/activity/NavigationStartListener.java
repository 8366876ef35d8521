/*
 * Used when navigation starts from MapQueryRoundParkActivity. When the SDK asks to jump to the
 * navigator, it opens MapNaviActivity with the SDK's bundle as intent extras. The downloader jump
 * does nothing.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;

class NavigationStartListener implements BaiduNaviManager.OnStartNavigationListener {
	final MapQueryRoundParkActivity activity;

	NavigationStartListener(MapQueryRoundParkActivity mapActivity) {
		activity = mapActivity;
	}

	@Override
	public void onJumpToDownloader() {

	}

	/**
	  * 跳转到Navi界面
	  * 
	  * @param bundle
	  */
	@Override
	public void onJumpToNavigator(Bundle bundle) {
		Intent intent = new Intent(activity.getApplicationContext(), MapNaviActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
