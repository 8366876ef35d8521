package com.lanrirex.cip.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;

/**
 * Shows the registration's outcome (message what = Result, obj = the service's message). A new
 * user is remembered as the login account with its password, and the form closes.
 */
class RegistrationHandler extends Handler {

	private final RegistrationActivity activity;

	RegistrationHandler(RegistrationActivity activity) {
		// Bound to the main looper, so the toast and finish run on the UI thread whichever thread
		// sends.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
		if (msg.what == 1) {
			// These are the same keys PasswordResultCallback uses: "abc" holds the phone, "abcc"
			// the Base64 password.
			Preferences.put(activity, "abc", activity.phoneInput.getText().toString().trim());
			Preferences.put(activity, "abcc", CommonUtils.base64Encode(activity.passwordInput.getText().toString().trim()));
			Preferences.put(activity, "isRemenberPwd", true);
			activity.finish();
		}
	}
}
