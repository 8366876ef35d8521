/*
 * Stand-in for the WeChat SDK's API factory (WeChat sign-in is not rebuilt).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI();
	}
}
