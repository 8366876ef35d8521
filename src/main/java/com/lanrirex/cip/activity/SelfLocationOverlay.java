/*
 * Shows a "my location" popup when the user's own marker is tapped, placed at locationData
 * converted to microdegrees. It clears selectedItem so a later popup click is not taken as a lot
 * choice.
 */
package com.lanrirex.cip.activity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanrirex.cip.map.util.BitmapUtil;

public class SelfLocationOverlay extends MyLocationOverlay {
	final MapQueryRoundParkActivity activity;

	public SelfLocationOverlay(MapQueryRoundParkActivity mapActivity, MapView mapView) {
		super(mapView);
		activity = mapActivity;
	}

	@Override
	protected boolean dispatchTap() {
		activity.popupText.setText("我的位置");
		activity.popupOverlay.showPopup(BitmapUtil.getBitmapFromView(activity.popupText), new GeoPoint(
				(int) (activity.locationData.latitude * 1E6), (int) (activity.locationData.longitude * 1E6)), 8);
		activity.selectedItem = null;
		return true;
	}
}
