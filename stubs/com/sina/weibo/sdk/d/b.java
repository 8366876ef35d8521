/*
 * Stand-in for the Weibo SDK's users API (Weibo's servers are not rebuilt). a(uid, listener)
 * answers, on the main thread, the user's profile made from the uid: {"id","idstr","screen_name"};
 * a uid other than the token's fails with {"error_code":21335,"error":"uid mismatch"}.
 */
package com.sina.weibo.sdk.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.net.i;

import org.json.JSONException;
import org.json.JSONObject;

public class b {
	private final com.sina.weibo.sdk.a.b token;

	public b(Context context, String appKey, com.sina.weibo.sdk.a.b token) {
		this.token = token;
	}

	public void a(final long uid, final i listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					if (!String.valueOf(uid).equals(token.b())) {
						listener.a(new com.sina.weibo.sdk.c.c(new JSONObject().put("error_code", 21335).put("error", "uid mismatch").toString()));
						return;
					}
					listener.a(new JSONObject().put("id", uid).put("idstr", String.valueOf(uid)).put("screen_name", "微博用户" + uid).toString());
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}
}
