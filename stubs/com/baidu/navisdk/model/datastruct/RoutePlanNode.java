/*
 * Stand-in for the Baidu navigation SDK's route point: latitude and longitude in
 * hundred-thousandths of a degree, its kind and its name and description.
 */
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {
	private final int latitude;
	private final int longitude;
	private final String name;

	public RoutePlanNode(int latitudeE5, int longitudeE5, int from, String name, String description) {
		this.latitude = latitudeE5;
		this.longitude = longitudeE5;
		this.name = name;
	}

	public int getLatitudeE6() {
		return latitude;
	}

	public int getLongitudeE6() {
		return longitude;
	}

	public String getName() {
		return name;
	}
}
