/*
 * Stand-in for the Baidu map SDK's own-position layer: it keeps the position data and the mode it
 * is given. The renderer would call dispatchTap() when the position mark is tapped.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay {
	public enum LocationMode {
		NORMAL, FOLLOWING, COMPASS
	}

	private LocationData data;
	private LocationMode mode = LocationMode.NORMAL;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
	}

	public void setLocationMode(LocationMode mode) {
		this.mode = mode;
	}

	protected boolean dispatchTap() {
		return false;
	}
}
