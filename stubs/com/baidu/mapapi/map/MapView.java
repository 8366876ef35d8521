/*
 * Stand-in for the Baidu map SDK's map view (the renderer is not rebuilt): a plain view that keeps
 * its controller (centre, zoom and the span last zoomed to, in 1e-6 degrees) and the overlays
 * added to it; it draws no map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	private final MapController controller = new MapController();
	private final List<Object> overlays = new ArrayList<Object>();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public int getLatitudeSpan() {
		return controller.latitudeSpan;
	}

	public int getLongitudeSpan() {
		return controller.longitudeSpan;
	}

	public List<Object> getOverlays() {
		return overlays;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void refresh() {
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}
}
