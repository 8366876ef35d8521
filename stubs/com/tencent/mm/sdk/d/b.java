/*
 * Stand-in for the WeChat SDK's base answer (WeChat sign-in is not rebuilt): a is the error code,
 * 0 granted, -2 cancelled, -4 refused.
 */
package com.tencent.mm.sdk.d;

public abstract class b {
	public int a;
}
