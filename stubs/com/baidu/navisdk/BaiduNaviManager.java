/*
 * Stand-in for the Baidu navigation SDK's entry point (the engine is not rebuilt).
 * launchNavigator plans nothing: it hands the listener at once the Bundle that the navigation
 * screen takes, with the start and end in hundred-thousandths of a degree, their names, the
 * calculation mode and the locate mode (1 GPS, 2 simulated).
 */
package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BaiduNaviManager {
	public interface OnStartNavigationListener {
		void onJumpToNavigator(Bundle bundle);

		void onJumpToDownloader();
	}

	private static final BaiduNaviManager instance = new BaiduNaviManager();

	public static BaiduNaviManager getInstance() {
		return instance;
	}

	public void launchNavigator(Activity activity, double startLatitude, double startLongitude, String startName,
			double endLatitude, double endLongitude, String endName, int calcMode, boolean gps, int strategy,
			OnStartNavigationListener listener) {
		Bundle bundle = new Bundle();
		bundle.putInt("routeguide_view_mode", 0);
		bundle.putInt("calroute_done", 0);
		bundle.putInt("start_x", (int) Math.round(startLongitude * 1e5));
		bundle.putInt("start_y", (int) Math.round(startLatitude * 1e5));
		bundle.putInt("end_x", (int) Math.round(endLongitude * 1e5));
		bundle.putInt("end_y", (int) Math.round(endLatitude * 1e5));
		bundle.putString("start_name", startName);
		bundle.putString("end_name", endName);
		bundle.putInt("calcroute_mode", calcMode);
		bundle.putInt("locate_mode", gps ? 1 : 2);
		listener.onJumpToNavigator(bundle);
	}

	public MapGLSurfaceView createNMapView(Activity activity) {
		return new MapGLSurfaceView(activity);
	}

	public void destroyNMapView() {
	}

	public void dismissWaitProgressDialog() {
	}
}
