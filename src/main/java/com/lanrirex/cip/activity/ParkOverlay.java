/*
 * Map layer of lot markers for MapQueryRoundParkActivity. Tapping a marker records it as the
 * activity's selectedItem and shows its title in the shared popup overlay. Tapping empty map hides
 * that popup.
 */
package com.lanrirex.cip.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanrirex.cip.map.util.BitmapUtil;

/**
 * 车场标注图层，点击标注时弹出车场名称
 */
public class ParkOverlay extends ItemizedOverlay {
	final MapQueryRoundParkActivity activity;

	public ParkOverlay(MapQueryRoundParkActivity mapActivity, Drawable drawable, MapView mapView) {
		super(drawable, mapView);
		activity = mapActivity;
	}

	@Override
	public boolean onTap(int index) {
		OverlayItem item = getItem(index);
		// ParkingMarkerPopupListener reads this field when the popup is clicked, to find which lot
		// to act on.
		activity.selectedItem = item;
		activity.popupText.setText(getItem(index).getTitle());

		// showPopup takes an array of bitmaps, so the text view is rendered into a single-element
		// array.
		Bitmap bitmap[] = { BitmapUtil.getBitmapFromView(activity.popupText) };
		activity.popupOverlay.showPopup(bitmap, item.getPoint(), 45);

		return true;

	}

	/**
	 * 点击空白处隐藏popup窗口
	 */
	@Override
	public boolean onTap(GeoPoint geopoint, MapView mapview) {
		if (activity.popupOverlay != null) {
			activity.popupOverlay.hidePop();
		}
		// Returns false, so the tap is not consumed here.
		return false;
	}
}
