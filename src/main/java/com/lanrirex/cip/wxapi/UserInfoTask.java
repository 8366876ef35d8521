/*
 * Fetches the user profile from the userinfo endpoint, using the access token and openid from
 * RefreshTokenTask. On the main thread it reads openid and nickname from the reply and hands them
 * to WXEntryActivity.registUser. The activity is finished afterwards whether or not the reply
 * parsed.
 */
package com.lanrirex.cip.wxapi;

import android.os.AsyncTask;
import android.util.Log;

import com.lanrirex.cip.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoTask extends AsyncTask<Void, Void, String> {
	String accessToken;
	String openId;
	volatile String response = null;
	final WXEntryActivity activity;

	public UserInfoTask(WXEntryActivity activity, String token, String openId) {
		this.activity = activity;
		this.accessToken = token;
		this.openId = openId;
	}

	@Override
	protected String doInBackground(Void... params) {
		return requestUserInfo(params);
	}

	protected void afterUserInfo(String response) {
		try {
			// A failed fetch leaves the field null, which becomes an empty string and falls into
			// the silent JSONException branch, so no registration is attempted.
			JSONObject jsonObject = new JSONObject(this.response != null ? this.response : "");// 转成json对象
			String openId = jsonObject.getString("openid");
			String name = jsonObject.getString("nickname");
			Log.e("jason", "getName>>onPostExecute>>>jason" + this.response);
			Log.e("jason", "getName>>onPostExecute>>>openId" + openId);
			Log.e("jason", "getName>>onPostExecute>>>nickname" + name);

			// The openid serves as the user number and a fixed string as the password.
			activity.registUser(openId, "123456", name);
		} catch (JSONException e) {
			// 解析json数据出错
		}
		activity.finish();
		super.onPostExecute(response);
	}

	protected String requestUserInfo(Void... params) {
		String url = "https://api.weixin.qq.com/sns/userinfo?";
		url += "access_token=" + accessToken + "&openid=" + openId;

		try {
			response = CommonUtils.fetchUrlContent(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("jason用户信息", response + "");
		return response;
	}

	@Override
	protected void onPostExecute(String response) {
		afterUserInfo(response);

	}
}
