/*
 * A login screen that rebuilds its state from preferences each time it resumes. A saved account
 * under "abc" is shown as fixed text along with a "forgot password" link, and a remembered
 * password under "abcc" is prefilled. The login button checks the phone-number account and a
 * non-empty password, then login sends a signed UserLogin SOAP request with the MD5 of the
 * password. It also hands the plain account and password to LoginCallback.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrirex.cip.R;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.util.Preferences;
import com.lanrirex.cip.http.SoapClient;

import java.util.HashMap;

public class LoginActivity extends Activity implements OnClickListener {
	/**
	 * Mirrors the check icon on the remember button. refreshLoginState sets it from preferences,
	 * clicks flip it, and nothing in this class writes it back.
	 */
	boolean rememberPassword;
	/**
	 * True only when no saved account exists, and it decides which view supplies the account on
	 * login.
	 */
	boolean useAccountInput;
	
	private Button rememberPasswordButton;
	private TextView forgotPasswordText;
	private EditText accountEdit;
	private TextView savedAccountText;
	private EditText passwordEdit;
	private Button loginButton;

	private void bindListeners() {
		rememberPasswordButton.setOnClickListener(this);
		forgotPasswordText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	private void login(String userNo, String userPwd) {
		LoadingDialog.showLoadingDialog(this, "数据加载中...");
		
		HashMap<String, String> paramList = new HashMap<String, String>();
		paramList.put("userNo", userNo);
		// The server receives MD5(password), and the sign is MD5(userNo + MD5(password) + suffix).
		// LoginCallback still gets the raw password.
		String userPwd_enc = CommonUtils.md5(userPwd);
		paramList.put("userPwd", userPwd_enc);
		String toSignString = userNo + userPwd_enc +"SIGN_SALT_PLACEHOLDER";
		paramList.put("sign", CommonUtils.md5(toSignString));
		
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx", "UserLogin", paramList, new LoginCallback(this, userNo, userPwd));
	}

	private void refreshLoginState() {
		// 1. "忘记密码"文字加下划线
		String forgetPasswordString = getResources().getString(R.string.forgot_password);
		// Html.fromHtml turns the <U> tag into an underline span.
		forgotPasswordText.setText(Html.fromHtml("<U>" + forgetPasswordString + "</U>"));

		// 2. 看是否需要显示账户名和"忘记密码"
		String saved_account = String.valueOf(Preferences.get(this, "abc", ""));
		if (!saved_account.equalsIgnoreCase("")) {
			accountEdit.setVisibility(View.GONE);
			savedAccountText.setVisibility(View.VISIBLE);
			forgotPasswordText.setVisibility(View.VISIBLE);
			
			useAccountInput = false;
			savedAccountText.setText(saved_account);
		} else {
			accountEdit.setVisibility(View.VISIBLE);
			savedAccountText.setVisibility(View.GONE);
			forgotPasswordText.setVisibility(View.GONE);
			
			useAccountInput = true;
		}

		// 3. 看密码是显示还是不显示
		boolean isRemenberPwd = (Boolean) Preferences.get(this,
				"isRemenberPwd", false);
		if (isRemenberPwd) {
			String temp_password = String.valueOf(Preferences.get(this, "abcc", ""));
			// The remembered password is stored Base64-encoded under "abcc" and decoded into the
			// field.
			passwordEdit.setText(CommonUtils.base64Decode(temp_password));

			rememberPasswordButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.register_check_yes, 0, 0, 0);
			rememberPassword = true;
		} else {
			rememberPasswordButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.register_check_no, 0, 0, 0);
			rememberPassword = false;
		}

	}

	private void initViews() {
		rememberPasswordButton = (Button) findViewById(R.id.remember_password_button);
		forgotPasswordText = (TextView) findViewById(R.id.forget_password_text);
		accountEdit = (EditText) findViewById(R.id.login_account_input);
		savedAccountText = (TextView) findViewById(R.id.saved_user_name);
		passwordEdit = (EditText) findViewById(R.id.password_input);
		loginButton = (Button) findViewById(R.id.login_button);
	}

	@Override
	public void onClick(View v) {
		String account;
		switch (v.getId()) {
		case R.id.remember_password_button:// 记住密码被点击
			if (rememberPassword) {
				rememberPasswordButton.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.register_check_no, 0, 0, 0);
				rememberPassword = false;
			} else {
				rememberPasswordButton.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.register_check_yes, 0, 0, 0);
				rememberPassword = true;
			}
			System.out.println("isRemenberPwd:"+rememberPassword);
			break;
		case R.id.forget_password_text://忘记密码被点击
			Intent toFindPasswordIntent = new Intent(this, FindThePasswordActivity.class);
			startActivity(toFindPasswordIntent);
			break;
		case R.id.login_button://登录客户端验证开始
			String password = passwordEdit.getText().toString().trim();

			if (useAccountInput) {
				account = accountEdit.getText().toString().trim();
			} else {
				account = savedAccountText.getText().toString().trim();
			}

			// 验证输入的用户名和密码
			// 验证用户名
			boolean phoneValid = CommonUtils.isMobileNo(account);
			if (!phoneValid) {// 手机号不合法
				System.out.println("输入的用户名(手机号)不合法!");
				Toast.makeText(this, "输入的用户名(手机号)不合法!",
						Toast.LENGTH_SHORT).show();
				// The switch is the last statement, so returning here behaves the same as
				// breaking.
				return;
			} else {
				System.out.println("输入的用户名(手机号)合法!");
			}

			// 验证密码
			if ("".equals(password)) {
				Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
				return;
			}

			// 开始登录
			login(account, password);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		
		initViews();
		bindListeners();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Running this on every resume reloads the account and remember state, for example after
		// coming back from FindThePasswordActivity. It also discards any unsaved toggle of
		// rememberPassword.
		refreshLoginState();
	}

}
