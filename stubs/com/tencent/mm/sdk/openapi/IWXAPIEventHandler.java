/*
 * Stand-in for the WeChat SDK's event handler (WeChat sign-in is not rebuilt): the app's
 * WXEntryActivity gets WeChat's requests and answers through it.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
