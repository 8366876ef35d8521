/*
 * Stand-in for the Weibo SDK's app registration (Weibo sign-in is not rebuilt): what the app asks
 * Weibo to authorise.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
	final String appKey, redirectUrl, scope;

	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}
}
