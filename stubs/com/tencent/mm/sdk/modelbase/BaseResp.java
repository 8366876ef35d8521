/*
 * Stand-in for the WeChat SDK's base answer (WeChat sign-in is not rebuilt): errCode is 0 granted,
 * -2 cancelled, -4 refused.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;
}
