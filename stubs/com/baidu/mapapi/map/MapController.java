/*
 * Stand-in for the Baidu map SDK's map controller: it keeps the centre, the zoom level and the
 * span it is given (see MapView).
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private GeoPoint center;
	private float zoom;
	int latitudeSpan, longitudeSpan;

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public void enableClick(boolean on) {
	}

	public void setCompassMargin(int x, int y) {
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}

	public void zoomToSpan(int latitudeSpanE6, int longitudeSpanE6) {
		latitudeSpan = latitudeSpanE6;
		longitudeSpan = longitudeSpanE6;
	}

	public GeoPoint getCenter() {
		return center;
	}
}
