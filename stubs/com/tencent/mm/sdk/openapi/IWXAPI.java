/*
 * Stand-in for the WeChat SDK's API (WeChat and its sign-in are not rebuilt). sendReq hands the
 * request to "WeChat", which here waits; no one signs in. WeChat answers by starting the app's
 * wxapi.WXEntryActivity with an Intent, which handleIntent turns into the answer for the
 * handler. Test hook, the stand-in's only one: answer(...) is the user's reply in WeChat to the
 * waiting request, as the Intent WeChat would start.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class IWXAPI {
	private static final String ERR_CODE = "wechat.errCode", CODE = "wechat.code";
	private static BaseReq waiting;

	/** Registers the app id with WeChat. */
	public boolean registerApp(String appId) {
		return true;
	}

	public boolean sendReq(BaseReq req) {
		waiting = req;
		return true;
	}

	/** Hands the answer WeChat started the activity with to the handler; false if there is none. */
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(ERR_CODE)) {
			return false;
		}
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = intent.getIntExtra(ERR_CODE, 0);
		resp.code = intent.getStringExtra(CODE);
		handler.onResp(resp);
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
