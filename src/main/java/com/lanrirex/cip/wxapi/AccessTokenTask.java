/*
 * Exchanges the authorization code held by WXEntryActivity for an OAuth token reply on a
 * background thread, then continues the login on the main thread. requestAccessToken stores the
 * raw reply in response and the parsed refresh_token in refreshToken. afterTokenFetched reads that
 * field and either starts RefreshTokenTask with it or shows an error and finishes the activity.
 */
package com.lanrirex.cip.wxapi;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.lanrirex.cip.entity.ValueHolder;
import com.lanrirex.cip.http.JsonUtils;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class AccessTokenTask extends AsyncTask<Void, Void, String> {

	final WXEntryActivity activity;

	String response = "";

	/**
	 * Written on the background thread and read on the main thread; it stays null when the fetch
	 * or the parse fails.
	 */
	volatile String refreshToken = null;

	AccessTokenTask(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return requestAccessToken(params);
	}

	protected void afterTokenFetched(String response) {
		Log.i("jason", "findAsy>>>onPostExecute");

		if (refreshToken != null) {
			new RefreshTokenTask(activity, refreshToken).execute();
		} else { // 应答中没有 refresh_token
			Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
		super.onPostExecute(response);
	}

	protected String requestAccessToken(Void... params) {
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?";
		url += "appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + activity.code
				+ "&grant_type=authorization_code";
		try {
			// If the fetch throws, response keeps its empty default, so the JSONObject constructor
			// below throws and refreshToken stays null.
			response = CommonUtils.fetchUrlContent(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject jsonObject = new JSONObject(response);// 转成json对象
			refreshToken = jsonObject.getString("refresh_token");
		} catch (JSONException e) {
			// 解析json数据出错
			Logger.logException("解析微信json数据出错", e);
		}
		ValueHolder holder = (ValueHolder) JsonUtils.parseObject(response, ValueHolder.class);
		Log.i("jason", "" + holder.getValue());
		return response;
	}

	@Override
	protected void onPostExecute(String response) {
		afterTokenFetched(response);
	}
}
