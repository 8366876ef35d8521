/*
 * Receives location fixes for MapQueryRoundParkActivity and writes them to two places.
 * locationData keeps the fix's own BD09 coordinates, accuracy and direction for the on-map
 * location layer. dataSource gets the same point converted to GCJ02 degrees, plus province and
 * city, for lot queries and navigation. In try mode each fix is first replaced by a fixed
 * coordinate. A fix that arrives while firstLocate is set also recentres the map.
 */
package com.lanrirex.cip.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.navisdk.util.common.CoordinateTransformUtil;

/**
 * 实现BDLocationListener监听器
 * 当定位位置发生变化时会将定位结果回传
 */
public class LocationReceiver implements BDLocationListener {

	final MapQueryRoundParkActivity activity;

	public LocationReceiver(MapQueryRoundParkActivity mapActivity) {
		activity = mapActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		// In try mode the fix is overwritten with a fixed "longitude,latitude" pair, so everything
		// written below uses that point instead of the real one.
		if(activity.tryOption){
			String[] locations = "118.122049,24.474109".split(",");
			location.setLongitude(Double.parseDouble(locations[0]));
			location.setLatitude(Double.parseDouble(locations[1]));
		}
		activity.locationData.latitude = location.getLatitude();
		activity.locationData.longitude = location.getLongitude();
		GeoPoint gcjPoint = CoordinateTransformUtil.transferBD09ToGCJ02(location.getLongitude(), location.getLatitude());

		// This GeoPoint holds 1E5 units, so / 1E5 stores degrees, the scale ParkingActionDialogListener passes
		// to navigation.
		activity.dataSource.longitude = gcjPoint.getLongitudeE6() / 1E5;
		activity.dataSource.latitude = gcjPoint.getLatitudeE6() / 1E5;
		activity.dataSource.province = location.getProvince();
		activity.dataSource.city = location.getCity();
		activity.locationData.accuracy = location.getRadius();
		activity.locationData.direction = location.getDerect();
		activity.locationLayer.setData(activity.locationData);
		activity.mapView.refresh();
		// Map GeoPoints take microdegrees, so degrees are multiplied by 1e6 and truncated to int;
		// for example, 24.5 becomes 24500000.
		if (activity.firstLocate) {
			activity.mapController.animateTo(new com.baidu.platform.comapi.basestruct.GeoPoint((int) (activity.locationData.latitude * 1e6), (int) (activity.locationData.longitude * 1e6)));
			activity.locationLayer.setLocationMode(MyLocationOverlay.LocationMode.NORMAL);
		}
		// Cleared after every fix, so only one fix recentres the map until the trygps button sets
		// the flag again.
		activity.firstLocate = false;

	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
