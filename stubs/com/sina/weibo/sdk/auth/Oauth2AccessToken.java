/*
 * Stand-in for the Weibo SDK's access token (Weibo sign-in is not rebuilt), read from the values
 * Weibo answers: uid, access_token and expires_in (seconds).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
	private String uid = "", token = "";
	private long expiresTime;

	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		if (values == null) {
			return null;
		}
		Oauth2AccessToken t = new Oauth2AccessToken();
		t.uid = values.getString("uid", "");
		t.token = values.getString("access_token", "");
		String expiresIn = values.getString("expires_in", "");
		if (expiresIn.matches("[0-9]+")) {
			t.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
		}
		return t;
	}

	/** Whether the token is there and not expired. */
	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}
}
