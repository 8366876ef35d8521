/*
 * Calls the OAuth refresh_token endpoint with the token handed over by AccessTokenTask. On the
 * main thread it then reads access_token and openid from the reply and passes both to
 * UserInfoTask. A failed fetch, or a reply lacking either key, shows an error toast and finishes
 * the activity instead.
 */
package com.lanrirex.cip.wxapi;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.lanrirex.cip.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RefreshTokenTask extends AsyncTask<Void, Void, String> {
	String refreshToken = null;
	volatile String response = null;
	final WXEntryActivity activity;

	public RefreshTokenTask(WXEntryActivity activity, String refreshToken) {
		this.activity = activity;
		this.refreshToken = refreshToken;
	}

	@Override
	protected String doInBackground(Void... params) {
		return requestRefresh(params);
	}

	protected void afterRefresh(String response) {
		try {
			// Parses the field set in requestRefresh, not the parameter; a null field becomes an
			// empty string, so that failure lands in the JSONException branch.
			JSONObject jsonObject = new JSONObject(this.response != null ? this.response : "");// 转成json对象
			String gxToken = jsonObject.getString("access_token");
			String openId = jsonObject.getString("openid");
			Log.e("jason", "gxToken>>onPostExecute>>>openId" + openId);

			new UserInfoTask(activity, gxToken, openId).execute();
		} catch (JSONException e) {
			// 解析json数据出错：提示并关闭本页面
			Toast.makeText(activity, "获取应答数据错误", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
		super.onPostExecute(response);
	}

	protected String requestRefresh(Void... params) {
		String url = "https://api.weixin.qq.com/sns/oauth2/refresh_token?";
		url += "appid=YOUR_WECHAT_APP_ID&grant_type=refresh_token&refresh_token=" + refreshToken;
		try {
			response = CommonUtils.fetchUrlContent(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	protected void onPostExecute(String response) {
		afterRefresh(response);
	}

}
