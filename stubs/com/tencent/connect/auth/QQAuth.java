/*
 * Stand-in for the QQ SDK's sign-in session (QQ and its sign-in are not rebuilt). Its login asks
 * "QQ", which here waits; no one signs in. Test hook, the stand-in's only one: answer(openId) is
 * the user's reply in QQ to the waiting login (null cancels): the session then holds openId, and
 * the listener gets {"ret":0,"openid":..,"access_token":..,"expires_in":..}.
 */
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class QQAuth {
	private static QQAuth asking;
	private static IUiListener listener;
	private String openId;

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth();
	}

	/** Whether the session is signed in. */
	public boolean isSessionValid() {
		return openId != null;
	}

	/** Login: QQ shows its sign-in and answers the listener. */
	public void login(Activity activity, String scope, IUiListener listener) {
		asking = this;
		listen(listener);
	}

	/** Logout. */
	public void logout(Context context) {
		openId = null;
	}

	/** The session's token, here its openid. */
	public String getQQToken() {
		return openId;
	}

	/** The QQ login now waiting answers this listener. */
	public static void listen(IUiListener l) {
		listener = l;
	}

	/** Test hook: the user's reply in QQ to the waiting login; null cancels. */
	public static void answer(String openId) throws Exception {
		IUiListener l = listener;
		if (l == null) {
			throw new IllegalStateException("nothing was sent to QQ");
		}
		listener = null;
		if (openId == null) {
			l.onCancel();
			return;
		}
		if (asking != null) {
			asking.openId = openId;
		}
		l.onComplete(new JSONObject().put("ret", 0).put("openid", openId).put("access_token", "QQ" + openId.hashCode())
				.put("expires_in", 7776000));
	}
}
