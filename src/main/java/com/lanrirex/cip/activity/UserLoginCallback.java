/*
 * Handles the UserLogin reply for LoginFragment. A JSON reply with Result "1" becomes
 * AppState.userInfo with an empty password, and any other Result sets it to null. The stored
 * nickname is then shown. A null reply shows a failure toast and closes the loading dialog, while
 * a parse error is only logged.
 */
package com.lanrirex.cip.activity;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.UserInfo;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.util.CommonUtils;

/**
 *@描述:用户登录的回调事件处理
 */
class UserLoginCallback implements ParkingLotCallback{
	 final LoginFragment fragment;

	 UserLoginCallback(LoginFragment loginFragment) {
		 fragment = loginFragment;
	}

	@Override
	public void onResult(SoapObject result) {
		if(result != null){
			String json = result.getProperty("UserLoginResult").toString();
			UserInfo userInfo = null;
			try {
				JSONObject js = new JSONObject(json);
				if(js.getString("Result").equals("1")){
					userInfo = new UserInfo();
					userInfo.setUserNo(js.getString("userNo"));
					userInfo.setPassword("");
					userInfo.setKey(js.getString("Key"));
				}
				// Assigned even when Result is not "1", so an unsuccessful reply clears any
				// earlier user.
				AppState.userInfo = userInfo;
				fragment.nicknameView.setText(fragment.nickname);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{ //网络错误
			CommonUtils.showLoadFailToast(fragment.getActivity());
			LoadingDialog.dismissLoadingDialog();
		}
	}

}
