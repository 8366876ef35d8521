/*
 * Stand-in for the WeChat SDK's API factory (WeChat sign-in is not rebuilt).
 */
package com.tencent.mm.sdk.g;

import android.content.Context;

public class e {
	public static a_2 a(Context context, String appId, boolean checkSignature) {
		return new a_2();
	}
}
