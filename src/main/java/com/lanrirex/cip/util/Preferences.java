package com.lanrirex.cip.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the remembered account and the plate history.
 */
public class Preferences {
	private static final String FILE = "cip";
	private static final String SEPARATOR = ",";

	private static SharedPreferences prefs(Context context) {
		// Every key lives in this one private file.
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	/** Stores a String, Integer, Boolean, Long or Float under its own type. */
	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = prefs(context).edit();
		// The value's runtime type picks the putter. Anything else, null included, is stored as
		// its text, so null becomes "null".
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			editor.putString(key, String.valueOf(value));
		}
		// commit writes synchronously, so the caller waits until the file is written.
		editor.commit();
	}

	/** Reads the value of the default's type, or the default when nothing is stored. */
	public static Object get(Context context, String key, Object defaultValue) {
		SharedPreferences sp = prefs(context);
		// The default's type must match the type stored under the key, or SharedPreferences throws
		// ClassCastException.
		if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Long) {
			return sp.getLong(key, (Long) defaultValue);
		} else if (defaultValue instanceof Float) {
			return sp.getFloat(key, (Float) defaultValue);
		}
		// A String or null default ends here. A default of any other type fails this cast.
		return sp.getString(key, (String) defaultValue);
	}

	public static String getString(Context context, String key, String defaultValue) {
		return prefs(context).getString(key, defaultValue);
	}

	/**
	 * The stored slots, an unused one reading "null"; with nothing stored, one slot holding "".
	 */
	public static String[] getStringArray(Context context, String key) {
		// split drops trailing empty pieces: "A1,B2,," gives two slots, and "" gives one slot "".
		return getString(context, key, "").split(SEPARATOR);
	}

	public static void putStringArray(Context context, String key, String[] values) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(SEPARATOR);
			}
			// A null element is written as "null". An element containing a comma comes back as two
			// slots.
			sb.append(values[i]);
		}
		put(context, key, sb.toString());
	}
}
