/*
 * Stand-in for the Weibo SDK's request listener (Weibo's servers are not rebuilt): onComplete
 * gets the answer's JSON text, onWeiboException a failure.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
	void onComplete(String response);

	void onWeiboException(WeiboException exception);
}
