package com.lanrirex.cip;

import com.lanrirex.cip.entity.WeatherResult;

/**
 * The last location fix, kept current by AppLocationListener. Double.MIN_VALUE means no fix yet.
 */
public class LocationInfo {
	/**
	 * Double.MIN_VALUE is the smallest positive double, 4.9E-324, not a negative marker; compare
	 * it with ==.
	 */
	public double latitude = Double.MIN_VALUE;
	public double longitude = Double.MIN_VALUE;
	public String province;
	public String city;
	/**
	 * Starts as "" so district.equals("") works before the first fix.
	 */
	public String district = "";
	/** Where routes and navigation start. */
	public double startLatitude;
	/**
	 * The start coordinates stay 0.0 until the first fix arrives.
	 */
	public double startLongitude;
	public WeatherResult weatherResult;
	public String weatherQuery;
}
