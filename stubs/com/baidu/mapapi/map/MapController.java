/*
 * Stand-in for the Baidu map SDK's map controller: it keeps the centre and the zoom level it is
 * given (see MapView).
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private GeoPoint center;
	private float zoom;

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
	}

	public GeoPoint getCenter() {
		return center;
	}
}
