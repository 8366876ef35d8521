/*
 * Stand-in for the Baidu map SDK's manager (the map renderer is not rebuilt). It only holds the
 * context the app creates it with.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}
}
