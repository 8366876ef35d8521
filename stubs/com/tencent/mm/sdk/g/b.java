/*
 * Stand-in for the WeChat SDK's event handler (WeChat sign-in is not rebuilt): the app's
 * WXEntryActivity gets WeChat's requests and answers through it.
 */
package com.tencent.mm.sdk.g;

public interface b {
	void a(com.tencent.mm.sdk.d.a_2 req);

	void a(com.tencent.mm.sdk.d.b resp);
}
