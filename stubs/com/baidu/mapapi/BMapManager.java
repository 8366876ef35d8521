/*
 * Stand-in for the Baidu map SDK's manager (the map renderer is not rebuilt). It only holds the
 * context the app creates it with and the listener it is initialised with; it reports nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final Context context;
	private MKGeneralListener listener;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
