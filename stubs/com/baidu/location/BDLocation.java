/*
 * Stand-in for the Baidu location SDK's fix (see LocationClient): a position with its address
 * parts, accuracy radius and direction.
 */
package com.baidu.location;

public class BDLocation {
	private double latitude;
	private double longitude;
	private String province;
	private String city;
	private String district;
	private float radius;
	private float direction;

	/**
	 * Only this package can build one; the SDK's constructor is public.
	 */
	BDLocation(double latitude, double longitude, String province, String city, String district,
			float radius, float direction) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.province = province;
		this.city = city;
		this.district = district;
		this.radius = radius;
		this.direction = direction;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public float getRadius() {
		return radius;
	}

	public float getDerect() {
		return direction;
	}
}
