/*
 * Stand-in for the WeChat SDK's API (WeChat and its sign-in are not rebuilt). sendReq hands the
 * request to "WeChat", which here waits; no one signs in. WeChat answers by starting the app's
 * wxapi.WXEntryActivity with an Intent, which a(Intent, handler) turns into the answer for the
 * handler. Test hook, the stand-in's only one: answer(...) is the user's reply in WeChat to the
 * waiting request, as the Intent WeChat would start.
 */
package com.tencent.mm.sdk.g;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.g;

public class a_2 {
	private static final String ERR_CODE = "wechat.errCode", CODE = "wechat.code";
	private static com.tencent.mm.sdk.d.a_2 waiting;

	/** Registers the app id with WeChat. */
	public boolean a(String appId) {
		return true;
	}

	public boolean sendReq(com.tencent.mm.sdk.d.a_2 req) {
		waiting = req;
		return true;
	}

	/** Hands the answer WeChat started the activity with to the handler; false if there is none. */
	public boolean a(Intent intent, b handler) {
		if (intent == null || !intent.hasExtra(ERR_CODE)) {
			return false;
		}
		g resp = new g();
		resp.a = intent.getIntExtra(ERR_CODE, 0);
		resp.e = intent.getStringExtra(CODE);
		handler.a(resp);
		return true;
	}

	/** Test hook: the user's reply (errCode 0 with a code, -2 cancel, -4 refuse) to the waiting request. */
	public static Intent answer(Context context, int errCode, String code) {
		if (waiting == null) {
			throw new IllegalStateException("nothing was sent to WeChat");
		}
		waiting = null;
		return new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
				.putExtra(ERR_CODE, errCode).putExtra(CODE, code);
	}
}
