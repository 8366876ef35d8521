/*
 * Resets a forgotten password. The form checks the plate number, a locally drawn captcha and that
 * the two new passwords match, then sends a signed PwdFind SOAP request whose reply goes to
 * FindPasswordCallback. The captcha image and its expected code are taken together from
 * CaptchaManager into captchaCode, and submit compares the user's input against that field.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanrirex.cip.R;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.util.Preferences;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.view.CaptchaManager;

import java.util.HashMap;

public class FindThePasswordActivity extends Activity implements OnClickListener {
	private ImageButton backButton;
	private EditText plateNumberEdit;
	private EditText captchaEdit;
	private ImageView captchaImage;
	private ImageButton refreshCaptchaButton;
	EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	private Button submitButton;
	
	private String captchaCode;
	
	private void loadCaptcha() {
		CaptchaManager captchaManager = CaptchaManager.getInstance();
		// The image and the code are read one after the other from the same CaptchaManager
		// instance. captchaCode is the only value submit checks against.
		captchaImage.setImageBitmap(captchaManager.createBitmap());
		captchaCode = captchaManager.getCode();
	}

	private void resetPassword(String userNo, String carListString,
			String newPwd) {
		LoadingDialog.showLoadingDialog(this, "数据正在确认中...");
		
		HashMap<String, String> paramList = new HashMap<String, String>();
		paramList.put("userNo", userNo);
		paramList.put("checkCarList", carListString);
		paramList.put("newPwd", newPwd);
		// The sign is MD5 of userNo, the plate string and the already-hashed password, followed by
		// the fixed suffix.
		String toSignString = userNo + carListString + newPwd + "SIGN_SALT_PLACEHOLDER";
		paramList.put("sign", CommonUtils.md5(toSignString));
		
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx", "PwdFind", paramList, new FindPasswordCallback(this));
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		refreshCaptchaButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.find_pwd_back);
		plateNumberEdit = (EditText) findViewById(R.id.find_pwd_plate_number);
		captchaEdit = (EditText) findViewById(R.id.find_pwd_input_captcha);
		captchaImage = (ImageView) findViewById(R.id.find_pwd_captcha);
		refreshCaptchaButton = (ImageButton) findViewById(R.id.find_pwd_refresh_captcha);
		newPasswordEdit = (EditText) findViewById(R.id.find_pwd_new_pwd);
		confirmPasswordEdit = (EditText) findViewById(R.id.find_pwd_confirm_pwd);
		submitButton = (Button) findViewById(R.id.find_pwd_confirm);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.find_pwd_back:
			this.finish();
			break;
		case R.id.find_pwd_refresh_captcha:
			CaptchaManager captchaManager = CaptchaManager.getInstance();
			captchaImage.setImageBitmap(captchaManager.createBitmap());
			captchaCode = captchaManager.getCode();
			break;
		case R.id.find_pwd_confirm:
			String plateNumber = plateNumberEdit.getText().toString().trim();
			if ("".equals(plateNumber)) {
				Toast.makeText(this, "车牌号不能为空!", Toast.LENGTH_SHORT).show();
				break;
			}
			// Any trimmed plate shorter than 7 characters is rejected, so a 6-character entry
			// fails and 7 or more passes.
			if (plateNumber.length() < 7) {
				Toast.makeText(this, "车牌号不合法!", Toast.LENGTH_SHORT).show();
				break;
			}

			String captcha = captchaEdit.getText().toString().trim();
			if ("".equals(captcha)) {
				Toast.makeText(this, "验证码不能为空!", Toast.LENGTH_SHORT).show();
				break;
			}

			// The comparison ignores case, so "ab12" matches a code of "AB12".
			if (!captcha.equalsIgnoreCase(captchaCode)) {
				Toast.makeText(this, "验证码错误!", Toast.LENGTH_SHORT).show();
				break;
			}
			
			String newPassword = newPasswordEdit.getText().toString().trim();
			if ("".equals(newPassword)) {
				Toast.makeText(this, "新密码不能为空!", Toast.LENGTH_SHORT).show();
				break;
			}
			
			String confirmPassword = confirmPasswordEdit.getText().toString().trim();
			// Both fields are trimmed before comparing, so leading and trailing spaces never cause
			// a mismatch.
			if (!newPassword.equals(confirmPassword)) {
				Toast.makeText(this, "新密码和确认密码输入不一致!", Toast.LENGTH_SHORT).show();
				break;
			}
			
			// The account number comes from preference key "abc"; if nothing is saved there, an
			// empty userNo is sent.
			String userNo = String.valueOf(Preferences.get(this, "abc", ""));
			String carListString = plateNumber;
			// Only the MD5 of the new password goes into the request, and resetPassword hashes
			// that value once more inside the sign.
			String newPwd = CommonUtils.md5(newPassword);
			
			resetPassword(userNo, carListString, newPwd);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.find_the_password);
		
		initViews();
		loadCaptcha();
		bindListeners();
	}
}
