/*
 * Stand-in for the Baidu navigation SDK's settings store, kept in Android's shared preferences.
 */
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
	private final SharedPreferences preferences;

	private PreferenceHelper(Context context) {
		preferences = context.getSharedPreferences("navi", Context.MODE_PRIVATE);
	}

	public static PreferenceHelper getInstance(Context context) {
		return new PreferenceHelper(context);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}
}
