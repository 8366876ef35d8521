/*
 * Stand-in for the Weibo SDK's user (Weibo sign-in is not rebuilt): a is the id, d the screen
 * name, read from the users API's JSON.
 */
package com.sina.weibo.sdk.d.a;

import org.json.JSONObject;

public class b {
	public String a;
	public String d;

	/** The user in the JSON text, or null if it holds none. */
	public static b a(String json) {
		try {
			JSONObject o = new JSONObject(json);
			if (!o.has("idstr")) {
				return null;
			}
			b user = new b();
			user.a = o.getString("idstr");
			user.d = o.optString("screen_name");
			return user;
		} catch (Exception e) {
			return null;
		}
	}
}
