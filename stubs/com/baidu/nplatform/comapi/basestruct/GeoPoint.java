/*
 * Stand-in for the Baidu navigation SDK's point: latitude and longitude in hundred-thousandths of
 * a degree (the unit of RoutePlanNode), whatever the getters' names say.
 */
package com.baidu.nplatform.comapi.basestruct;

public class GeoPoint {
	private final int latitude;
	private final int longitude;

	public GeoPoint(int latitudeE5, int longitudeE5) {
		this.latitude = latitudeE5;
		this.longitude = longitudeE5;
	}

	public int getLatitudeE6() {
		return latitude;
	}

	public int getLongitudeE6() {
		return longitude;
	}
}
