/*
 * Stand-in for the QQ SDK's user-info request (QQ's servers are not rebuilt). It answers, on the
 * main thread, the signed-in user's profile made from the openid: a nickname, and with the setting
 * cip.server an avatar picture on that server.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final String openId;

	public UserInfo(Context context, String openId) {
		this.openId = openId;
	}

	public void getUserInfo(final IUiListener listener) {
		final JSONObject info = new JSONObject();
		try {
			info.put("ret", 0).put("nickname", "QQ用户" + openId.substring(Math.max(0, openId.length() - 4)));
			String server = System.getProperty("cip.server");
			if (server != null) {
				info.put("figureurl", server + "/img/qq_" + openId + "_30.png").put("figureurl_qq_2", server + "/img/qq_" + openId + "_100.png");
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(info);
			}
		});
	}
}
