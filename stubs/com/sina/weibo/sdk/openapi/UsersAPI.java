/*
 * Stand-in for the Weibo SDK's users API (Weibo's servers are not rebuilt). show(uid, listener)
 * answers, on the main thread, the user's profile made from the uid: {"id","idstr","screen_name"};
 * a uid other than the token's fails with {"error_code":21335,"error":"uid mismatch"}.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {
	private final Oauth2AccessToken token;

	public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
		this.token = token;
	}

	public void show(final long uid, final RequestListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					if (!String.valueOf(uid).equals(token.getUid())) {
						listener.onWeiboException(new WeiboException(new JSONObject().put("error_code", 21335).put("error", "uid mismatch").toString()));
						return;
					}
					listener.onComplete(new JSONObject().put("id", uid).put("idstr", String.valueOf(uid)).put("screen_name", "微博用户" + uid).toString());
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}
}
