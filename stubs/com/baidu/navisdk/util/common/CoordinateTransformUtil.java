/*
 * The BD-09 to GCJ-02 conversion the app needs before it hands a lot's position (Baidu map
 * coordinates) to the navigation engine; written here from the published formula, in the class
 * the code names.
 */
package com.baidu.navisdk.util.common;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class CoordinateTransformUtil {
	private static final double X_PI = Math.PI * 3000.0 / 180.0;

	/** The GCJ-02 point of a BD-09 longitude and latitude, in hundred-thousandths of a degree. */
	public static GeoPoint transferBD09ToGCJ02(double longitude, double latitude) {
		double x = longitude - 0.0065, y = latitude - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
		return new GeoPoint((int) Math.round(z * Math.sin(theta) * 1e5), (int) Math.round(z * Math.cos(theta) * 1e5));
	}
}
