/*
 * Stand-in for the Weibo SDK's user (Weibo sign-in is not rebuilt): the id and the screen name, read from the users API's JSON.
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONObject;

public class User {
	public String id;
	public String screen_name;

	/** The user in the JSON text, or null if it holds none. */
	public static User parse(String json) {
		try {
			JSONObject o = new JSONObject(json);
			if (!o.has("idstr")) {
				return null;
			}
			User user = new User();
			user.id = o.getString("idstr");
			user.screen_name = o.optString("screen_name");
			return user;
		} catch (Exception e) {
			return null;
		}
	}
}
