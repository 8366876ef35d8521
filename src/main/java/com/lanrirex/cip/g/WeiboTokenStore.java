/*
 * Writes a Weibo OAuth2 token's uid, access token and expiry time into the com_weibo_sdk_android
 * preferences file and commits them at once.
 */
package com.lanrirex.cip.g;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboTokenStore {
	
	/**
	 * 保存微博授权Token
	 * @param context 应用程序上下文环境
	 * @param token 微博Token
	 */
	public static void saveWeiboToken(Context context, Oauth2AccessToken token){
		// A null context or token makes the call a no-op, so nothing is written and no error is
		// raised.
		if(context == null || token == null){
			return ;
		}
		SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("uid", token.getUid());
		editor.putString("access_token", token.getToken());
		editor.putLong("expires_in", token.getExpiresTime());
		editor.commit();
	}

}
