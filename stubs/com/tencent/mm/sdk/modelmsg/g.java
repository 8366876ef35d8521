/*
 * Stand-in for the WeChat SDK's authorisation answer (WeChat sign-in is not rebuilt): e is the
 * code the app trades for an access token.
 */
package com.tencent.mm.sdk.modelmsg;

public class g extends com.tencent.mm.sdk.d.b {
	public String e;
}
