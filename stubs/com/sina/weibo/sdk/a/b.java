/*
 * Stand-in for the Weibo SDK's access token (Weibo sign-in is not rebuilt), read from the values
 * Weibo answers: uid, access_token and expires_in (seconds).
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class b {
	private String uid = "", token = "";
	private long expiresTime;

	public static b a(Bundle values) {
		if (values == null) {
			return null;
		}
		b t = new b();
		t.uid = values.getString("uid", "");
		t.token = values.getString("access_token", "");
		String expiresIn = values.getString("expires_in", "");
		if (expiresIn.matches("[0-9]+")) {
			t.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
		}
		return t;
	}

	/** Whether the token is there and not expired. */
	public boolean a() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
	}

	public String b() {
		return uid;
	}

	public String c() {
		return token;
	}

	public long d() {
		return expiresTime;
	}
}
