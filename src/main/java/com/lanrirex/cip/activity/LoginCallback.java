package com.lanrirex.cip.activity;

import android.widget.Toast;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.UserInfo;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * UserLogin's answer for LoginActivity: on success the user is logged in, the account is
 * remembered ("abc") and the password too ("abcc", "isRemenberPwd") when the remember-password
 * button is on; the service's message is shown either way.
 */
class LoginCallback implements ParkingLotCallback {

	private final LoginActivity activity;
	private final String userNo;
	private final String userPwd;

	LoginCallback(LoginActivity activity, String userNo, String userPwd) {
		this.activity = activity;
		this.userNo = userNo;
		this.userPwd = userPwd;
	}

	@Override
	public void onResult(SoapObject result) {
		LoadingDialog.dismissLoadingDialog();
		try {
			// A null result makes getProperty throw, which lands in the catch with the load-fail
			// toast.
			JSONObject json = new JSONObject(result.getProperty("UserLoginResult").toString());
			Toast.makeText(activity, json.optString("Message"), Toast.LENGTH_SHORT).show();
			// The message is shown before this check, so a failed login still shows the service's
			// text. Any Result other than 1 stores nothing and leaves the screen open.
			if (json.optInt("Result") != 1) {
				return;
			}
			UserInfo user = new UserInfo();
			user.setUserNo(userNo);
			user.setKey(json.optString("Key"));
			AppState.userInfo = user;
			Preferences.put(activity, "abc", userNo);
			Preferences.put(activity, "isRemenberPwd", activity.rememberPassword);
			// With remembering off, an empty string overwrites any password stored by an earlier
			// login.
			Preferences.put(activity, "abcc", activity.rememberPassword ? CommonUtils.base64Encode(userPwd) : "");
			// The screen closes only after the user and preferences are written.
			activity.finish();
		} catch (Exception e) { // no answer (result null) or not the service's JSON
			CommonUtils.showLoadFailToast(activity);
		}
	}
}
