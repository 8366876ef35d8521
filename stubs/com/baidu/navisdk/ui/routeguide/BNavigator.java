/*
 * Stand-in for the Baidu navigation SDK's turn-by-turn guidance (the engine is not rebuilt). init
 * keeps the route Bundle and gives back the map view as the guidance view; startNav tells the
 * listener that guidance started; back ends guidance, which the engine reports as page jump 1.
 */
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BNavigator {
	private static BNavigator instance;
	private IBNavigatorListener listener;
	private Bundle route;

	public static synchronized BNavigator getInstance() {
		if (instance == null) {
			instance = new BNavigator();
		}
		return instance;
	}

	public static synchronized void destory() {
		instance = null;
	}

	public View init(Activity activity, Bundle route, MapGLSurfaceView mapView) {
		this.route = route;
		return mapView;
	}

	public void setListener(IBNavigatorListener listener) {
		this.listener = listener;
	}

	public void startNav() {
		if (listener != null) {
			listener.notifyStartNav();
		}
	}

	public void onBackPressed() {
		if (listener != null) {
			listener.onPageJump(1, null);
		}
	}

	public void onConfigurationChanged(Configuration configuration) {
	}

	public void pause() {
	}

	public void resume() {
	}
}
