/*
 * Stand-in for the Baidu map SDK's popup layer: it keeps the popup it is asked to show (pictures
 * and point) until hidden. tap(index) is what the renderer does when the shown popup is tapped.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay {
	private final PopupClickListener listener;
	private Bitmap[] pictures;
	private GeoPoint point;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.listener = listener;
	}

	public void showPopup(Bitmap[] pictures, GeoPoint point, int offsetY) {
		this.pictures = pictures;
		this.point = point;
	}

	public void showPopup(Bitmap picture, GeoPoint point, int offsetY) {
		showPopup(new Bitmap[] { picture }, point, offsetY);
	}

	public void hidePop() {
		pictures = null;
		point = null;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public void tap(int index) {
		if (point != null && listener != null) {
			listener.onClickedPopup(index);
		}
	}
}
