/*
 * Stand-in for the QQ SDK's entry point (QQ sign-in is not rebuilt). Its login opens the same QQ
 * login as com.tencent.connect.auth.QQAuth, which answers the last listener once.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQAuth;

public class Tencent {
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		QQAuth.listen(listener);
	}
}
