/*
 * Stand-in for the Weibo SDK's authorisation listener (Weibo sign-in is not rebuilt): onCancel
 * cancelled, onComplete granted with the token's values, onWeiboException failed.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
	void onCancel();

	void onComplete(Bundle values);

	void onWeiboException(WeiboException exception);
}
