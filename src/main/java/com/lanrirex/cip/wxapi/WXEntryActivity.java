/*
 * Receives the login SDK's callback: onCreate passes its intent to the shared API object held by
 * SelectLogInAcitivity, which dispatches to onReq or onResp. A successful onResp stores the code
 * and starts AccessTokenTask, which leads to RefreshTokenTask and then UserInfoTask. UserInfoTask
 * ends by calling registUser, which sends a SOAP UserRegist request; RegistCallback handles the
 * reply.
 */
package com.lanrirex.cip.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.lanrirex.cip.activity.SelectLogInAcitivity;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.util.CommonUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

public class WXEntryActivity extends Activity implements
		IWXAPIEventHandler {

	/**
	 * Must be set before AccessTokenTask runs, since that task reads it on its background thread
	 * to build the token URL.
	 */
	String code = null;

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		switch (resp.errCode) {
		case -4: // 用户拒绝授权
			Toast.makeText(this, "用户拒绝授权", Toast.LENGTH_SHORT).show();
			break;
		case -2: // 用户取消
			Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
			break;
		case 0: // 授权成功，拿 code 换取 token
			// The cast needs the reply to be a SendAuth.Resp; any other response type arriving
			// with code 0 throws ClassCastException.
			final SendAuth.Resp sendResp = (SendAuth.Resp) resp;
			code = sendResp.code;
			new AccessTokenTask(this).execute();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 把微信回调交给 API 分发到本页面
		SelectLogInAcitivity.wxApi.handleIntent(this.getIntent(), this);
	}

	final void registUser(final String userNo, final String password, final String nickname) {
		HashMap<String, String> properties = new HashMap<String, String>();
		properties.put("userNo", userNo);
		// The sign below hashes this MD5 value, not the plain password: its input is userNo, then
		// md5 of the password, then the nickname, then the fixed suffix.
		String userPwd  = CommonUtils.md5(password);
		properties.put("userPwd", userPwd);
		properties.put("carPlateNum", "");
		properties.put("userName", nickname);
		properties.put("userSex", "");
		properties.put("userTel", "");
		//userNo+userPwd+userName+固定后缀，MD5加密后的字符串
		String sign = CommonUtils.md5(userNo+userPwd+nickname+"Examplepark");
		properties.put("sign", sign);  

		SoapClient.send("http://cloud.parking-service.example:8092/WebServiceToAndroid.asmx", "UserRegist", properties,
				new RegistCallback(this, userNo, password, nickname));
	}

}
