/*
 * Stand-in for the Weibo SDK's error info (Weibo sign-in is not rebuilt), read from an error's
 * JSON text {"error_code":..,"error":..}.
 */
package com.sina.weibo.sdk.d.a;

import org.json.JSONObject;

public class a_2 {
	private String code = "", error = "";

	public static a_2 a(String json) {
		a_2 info = new a_2();
		try {
			JSONObject o = new JSONObject(json);
			info.code = o.optString("error_code");
			info.error = o.optString("error");
		} catch (Exception e) {
			info.error = String.valueOf(json);
		}
		return info;
	}

	@Override
	public String toString() {
		return "error_code: " + code + ", error: " + error;
	}
}
