/*
 * Stand-in for the Baidu map SDK's marker layer: it keeps the markers it is given. The renderer
 * would call onTap(index) when a marker is tapped, and onTap(point, map) for any other tap.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class ItemizedOverlay {
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(OverlayItem item) {
		items.add(item);
	}

	public void removeAll() {
		items.clear();
	}

	public int size() {
		return items.size();
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public ArrayList<OverlayItem> getAllItem() {
		return new ArrayList<OverlayItem>(items);
	}

	public boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
