/*
 * Copies each location fix from the location client into the application's shared LocationInfo and
 * the static current city. MyApplication registers it in onCreate, so every screen reads the
 * latest fix from there.
 */
package com.lanrirex.cip;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Keeps MyApplication.locationInfo and the current city up to date with each location fix.
 */
class AppLocationListener implements BDLocationListener {
	final MyApplication app;

	AppLocationListener(MyApplication app) {
		this.app = app;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is ignored, so the previous fix's values stay in place.
		if (location == null) {
			return;
		}
		LocationInfo info = app.locationInfo;
		info.latitude = location.getLatitude();
		info.longitude = location.getLongitude();
		// The route start point is reset to every new fix, so routes begin at the latest position.
		info.startLatitude = location.getLatitude();
		info.startLongitude = location.getLongitude();
		info.province = location.getProvince();
		info.city = location.getCity();
		// A missing district is stored as "", keeping the field's empty default instead of null.
		info.district = location.getDistrict() == null ? "" : location.getDistrict();
		MyApplication.currentCity = location.getCity();
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
