/*
 * Stand-in for the QQ SDK's answer listener (QQ sign-in is not rebuilt): onCancel cancelled,
 * onError failed, onComplete done with a JSONObject.
 */
package com.tencent.tauth;

public interface IUiListener {
	void onCancel();

	void onError(UiError error);

	void onComplete(Object response);
}
