/*
 * Stand-in for the Baidu navigation SDK's map controller (the renderer is not rebuilt): it keeps
 * the level, the layer mode and the point it is told to show.
 */
package com.baidu.navisdk.comapi.mapcontrol;

public class BNMapController {
	private static final BNMapController instance = new BNMapController();
	private int level, layerMode, longitudeE5, latitudeE5;

	public static BNMapController getInstance() {
		return instance;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLayerMode(int layerMode) {
		this.layerMode = layerMode;
	}

	public void locateWithAnimation(int longitudeE5, int latitudeE5) {
		this.longitudeE5 = longitudeE5;
		this.latitudeE5 = latitudeE5;
	}

	public void resetCompassPosition(int x, int y, int mode) {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
