/*
 * Handles the SOAP reply to the UserRegist call made by WXEntryActivity.registUser. It dismisses
 * the progress dialog, parses the UserRegistResult JSON string, shows its Message and branches on
 * its Result code. Result "1", and Result "0" for a user name that already exists, save the login
 * details to preferences and open MainActivity; any other "0" opens the login selection screen.
 */
package com.lanrirex.cip.wxapi;

import android.content.Intent;
import android.widget.Toast;

import com.lanrirex.cip.activity.MainActivity;
import com.lanrirex.cip.activity.SelectLogInAcitivity;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.DialogUtil;
import com.lanrirex.cip.util.Logger;
import com.lanrirex.cip.util.Preferences;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class RegistCallback implements ParkingLotCallback {
	final WXEntryActivity activity;
	private final String userNo;
	private final String password;
	private final String nickname;

	RegistCallback(WXEntryActivity activity, String userNo, String password, String nickname) {
		this.activity = activity;
		this.userNo = userNo;
		this.password = password;
		this.nickname = nickname;
	}

	@Override
	public void onResult(SoapObject reply) {
		DialogUtil.dismissProgress();

   		if (reply != null) {
			String result = reply.getProperty("UserRegistResult").toString();
			Logger.logIfEnabled("UserRegistResult result>>>" + result);
			// Starts empty so that a reply that cannot be parsed matches neither "0" nor "1", and
			// no screen is opened.
			String state = "";
			try {
				JSONObject jsonObject = new JSONObject(result);// 转成json对象
				state = jsonObject.getString("Result");
				String message = jsonObject.getString("Message");
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (state.equals("0")) {
				// Tests the whole raw JSON text for the already-exists phrase, not only Message;
				// such a user is then logged in like a newly registered one.
				if (result.contains("用户名已存在")) {
					Preferences.put(activity, "isRemenberPwd", true);
					// Keys are used as they stand; the password is stored Base64-encoded and the
					// nickname as plain text.
					Preferences.put(activity, "abc", userNo);
					Preferences.put(activity, "abcc", CommonUtils.base64Encode(password));
					Preferences.put(activity, "nickname", nickname);
					final Intent intentToParking = new Intent(activity, MainActivity.class);
					activity.startActivity(intentToParking);
				} else {
					final Intent intentToLogin = new Intent(activity, SelectLogInAcitivity.class);
					activity.startActivity(intentToLogin);
				}
			}else if (state.equals("1")) {
				Preferences.put(activity, "isRemenberPwd", true);
				Preferences.put(activity, "abc", userNo);
				Preferences.put(activity, "abcc", CommonUtils.base64Encode(password));
				Preferences.put(activity, "nickname", nickname);
				final Intent intentToParking = new Intent(activity, MainActivity.class);
				activity.startActivity(intentToParking);
			}
		} else {
			Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
		}
	}
}
