/*
 * Stand-in for the Weibo SDK's error info (Weibo sign-in is not rebuilt), read from an error's
 * JSON text {"error_code":..,"error":..}.
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONObject;

public class ErrorInfo {
	private String code = "", error = "";

	public static ErrorInfo parse(String json) {
		ErrorInfo info = new ErrorInfo();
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
