/*
 * Stand-in for the Weibo SDK's login button (Weibo and its sign-in are not rebuilt). A click asks
 * the Weibo app to authorise (startActivityForResult); no one signs in. Its reply comes back as the
 * activity's result, which the activity hands to onActivityResult: RESULT_OK with
 * the token's values (uid, access_token, expires_in) grants, anything else cancels. A test answers
 * for the user with Robolectric's receiveResult.
 */
package com.sina.weibo.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class LoginButton extends Button implements View.OnClickListener {
	public static final int REQUEST_CODE = 0x5eb0;
	private AuthInfo authInfo;
	private WeiboAuthListener listener;

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	/** Sets what to authorise and who hears the answer. */
	public void setWeiboAuthInfo(AuthInfo authInfo, WeiboAuthListener listener) {
		this.authInfo = authInfo;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (authInfo != null) {
			((Activity) getContext()).startActivityForResult(new Intent("com.sina.weibo.sdk.AUTHORIZE")
					.setPackage("com.sina.weibo"), REQUEST_CODE);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || listener == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
			listener.onComplete(data.getExtras());
		} else {
			listener.onCancel();
		}
	}
}
