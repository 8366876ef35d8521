/*
 * Shows the user's nickname and, on creation, signs in or registers with the parking web service
 * using credentials saved in preferences. onCreate picks one of three paths from the
 * selfMotionMark preference. The SOAP replies go to UserLoginCallback or AutoRegistCallback, which
 * set AppState.userInfo and write into nicknameView; that view is bound only in onCreateView. The
 * login button opens the payment records screen.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import com.lanrirex.cip.R;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;

public class LoginFragment extends Fragment implements View.OnClickListener{
	private Button loginButton;
	/**
	 * Set only when onCreate finds the auto-register marker; AutoRegistCallback saves credentials
	 * to preferences only while this is true.
	 */
	boolean isAutoRegisterLogin = false;
	TextView nicknameView;
	/**
	 * A snapshot of the stored nickname taken at the end of onCreate; onResume and
	 * UserLoginCallback display it.
	 */
	String nickname = null;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		String phone = String.valueOf(Preferences.getString(getActivity(), "abc",""));
		String nickName = String.valueOf(Preferences.getString(getActivity(), "nickname",""));
		Object selfMotionMark = Preferences.getString(getActivity(), "selfMotionMark","");
		// AutoRegistCallback stores the password base64-encoded under "abcc"; it is decoded here.
		String password = CommonUtils.base64Decode(Preferences.getString(getActivity(), "abcc", ""));
		// If the marker written by LogInClickListener is present, only the flag is set and the
		// marker is replaced, so the next onCreate auto-registers. With no marker but a saved
		// nickname, the fragment logs in. Any other combination sends no request.
		if(selfMotionMark.equals("自动注册登录")){
			isAutoRegisterLogin = true;
			Preferences.put(getActivity(), "selfMotionMark", "不自动注册登录");
		}else if(selfMotionMark.equals("") &&!nickName.equals("")){
			login(phone, password);
		}else if(selfMotionMark.equals("不自动注册登录")){
			autoRegister(phone,password,"");
		}
		// Read after the branches; a later write by AutoRegistCallback is not reflected in this
		// field.
		nickname = String.valueOf(Preferences.getString(getActivity(), "nickname", ""));
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.login_fragment_layout, null);
		bindViews(rootView);
		bindClickListener();
		return rootView;
	}
	private void bindViews(View view) {
		nicknameView = (TextView) view.findViewById(R.id.nickname);
		loginButton = (Button) view.findViewById(R.id.loginButton);
	}

	private void bindClickListener() {
		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.loginButton:
				// Opens the payment records screen; any other view id is ignored.
				Intent intent = new Intent(getActivity(),MyPayMentInfoActivity.class) ;
				startActivity(intent);
		}
	}
	private void login(String userNo , String pwd){
		Log.i("jason调用方法", "调用了登陆的方法");
		Map<String, String> params = new HashMap<String, String>();
		params.put("userNo", userNo);
		params.put("userPwd", CommonUtils.md5(pwd));
		// The sign is md5(userNo + md5(pwd) + key), so the password is hashed twice inside it.
		params.put("sign", CommonUtils.md5(userNo+CommonUtils.md5(pwd)+"YOUR_SIGN_KEY"));
		// The reply is delivered to UserLoginCallback, which holds this fragment.
		SoapClient.send("http://cloud.parking.example:8092/WebServiceToAndroid.asmx", "UserLogin", params, new UserLoginCallback(this));
	}
	
	/**
	 * 
	 * @param userPhone 用户电话
	 * @param userPwd 用户密码
	 * @param IMEI 设备MAC地址
	 */
	private void autoRegister(String userPhone,String userPwd,String IMEI){
		Log.i("jason调用方法", "调用了自动注册登陆的方法");
		Map<String, String> params = new HashMap<String, String>();
		params.put("userNo", userPhone);
		params.put("userPwd", CommonUtils.md5(userPwd));
		params.put("userMac", IMEI);
		// Same sign scheme as login, with the IMEI inserted before the key; onCreate always passes
		// an empty IMEI.
		params.put("sign", CommonUtils.md5(userPhone + CommonUtils.md5(userPwd) + IMEI+ "YOUR_SIGN_KEY"));
		// The plain password goes to the callback so it can be saved after success.
		SoapClient.send("http://cloud.parking.example:8092/WebServiceToAndroid.asmx", "AutoRegist", params, new AutoRegistCallback(this,userPwd));
	}
	// -----------------------------------声明周期相关的方法------------------
	@Override
	public void onResume() {
		super.onResume();
		// A blank stored nickname leaves the view's layout text unchanged.
		if(!nickname.equals("")){
			nicknameView.setText(nickname);
		}
	}
}
