/*
 * Stand-in for the WeChat SDK's authorisation request (WeChat sign-in is not rebuilt).
 */
package com.tencent.mm.sdk.modelmsg;

public final class SendAuth {
	public static class Req extends com.tencent.mm.sdk.d.a_2 {
		public String scope;
		public String state;
	}
}
