/*
 * Stand-in for the QQ SDK's entry point (QQ sign-in is not rebuilt). Its login opens the same QQ
 * login as com.tencent.connect.b.s, which answers the last listener once.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public class c {
	public static c a(String appId, Context context) {
		return new c();
	}

	public void a(Activity activity, String scope, b listener) {
		com.tencent.connect.b.s.listen(listener);
	}
}
