/*
 * Handles the reply to the auto-register request sent by LoginFragment. A parsed reply becomes the
 * app-wide AppState.userInfo, and its user number is shown in the fragment's nickname view. When
 * the fragment is in auto-register mode, the credentials are also stored in preferences. A null
 * reply, a null parse result or any exception shows a load-failure toast and closes the loading
 * dialog.
 */
package com.lanrirex.cip.activity;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.UserInfo;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.ParkingLotCallback;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;

import org.ksoap2.serialization.SoapObject;

/**
 *@描述:自动注册成功后的回调，注册成功后直接进行保存记住密码的操作
 */
class AutoRegistCallback implements ParkingLotCallback{
	
	final LoginFragment fragment;
	/**
	 * The plain password the request was built from, kept so it can be saved after a successful
	 * reply.
	 */
	private final String password;

	 AutoRegistCallback(LoginFragment loginFragment, String userPwd) {
		this.fragment = loginFragment;
		this.password = userPwd;
	}

	@Override
	public void onResult(SoapObject result) {
		if(result != null){
			String json = result.getProperty("AutoRegistResult").toString();
			try {
				// The parsed array is read by fixed index: 0 is the key, 1 the password and 2 the
				// user number.
				String[] infos = AppConfig.getInstance().parseKeyInfo(json);
				if(infos != null){
					UserInfo userInfo = new UserInfo();
					userInfo.setUserNo(infos[2]);
					userInfo.setPassword(infos[1]);
					userInfo.setKey(infos[0]);
					AppState.userInfo = userInfo;
					// LoginFragment.onCreate reads these values back: "abc" as the phone, "abcc"
					// base64-decoded as the password, and "nickname" to decide whether to log in.
					if(fragment.isAutoRegisterLogin){
						Preferences.put(fragment.getActivity(), "isRemenberPwd", true);
						Preferences.put(fragment.getActivity(), "abc",userInfo.getUserNo());
						Preferences.put(fragment.getActivity(), "abcc", CommonUtils.base64Encode(password));
						Preferences.put(fragment.getActivity(), "nickname", userInfo.getUserNo());
					}
					// This writes into nicknameView, which LoginFragment sets only in
					// onCreateView.
					fragment.nicknameView.setText(AppState.userInfo.getUserNo());
				}else{ //注册失败
					CommonUtils.showLoadFailToast(fragment.getActivity());
					LoadingDialog.dismissLoadingDialog();
				}
			} catch (Exception e) {
				e.printStackTrace();
				CommonUtils.showLoadFailToast(fragment.getActivity());
				LoadingDialog.dismissLoadingDialog();
			}
		}else{ //网络错误
			CommonUtils.showLoadFailToast(fragment.getActivity());
			LoadingDialog.dismissLoadingDialog();
		}
	}

}
