/*
 * Runs the sign-up form: phone number, password with confirmation, a captcha made on the device,
 * and a draggable grid of three plate slots. onRegClick checks the input in a fixed order, hashes
 * the password with CommonUtils.md5 and joins the plates with commas. registerUser then signs the
 * data and sends a UserRegist SOAP request whose reply goes to RegisterCallback. Through
 * PlateGridOwner, the grid's change and item listeners share this activity's plateNumbers list and
 * adapter, and moveItem reorders the list after a drag.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanrirex.cip.R;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.view.CaptchaManager;
import com.lanrirex.cip.view.DragGridView;
import com.lanrirex.cip.view.PlateAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RegistrationActivity extends Activity implements
		android.view.View.OnClickListener, PlateGridOwner {
	
	// 组件声明
	private ImageButton backButton, refreshCaptchaButton;
	private ImageView captchaImage;
	EditText passwordInput;
	private EditText confirmInput, captchaInput;
	EditText phoneInput;
	DragGridView plateGrid;
	private Button registerButton;
	PlateAdapter plateAdapter;
	/**
	 * Text of the captcha image now shown; replaced whenever a new image is created.
	 */
	private String captchaCode;
	Handler handler = new RegistrationHandler(this);

	// 车牌号列表
	List plateNumbers = new ArrayList<String>();

	/**
	 * 初始化所有组件
	 */
	private void initViews() {
		// 返回键
		backButton = (ImageButton) findViewById(R.id.title_btn);
		// 手机号输入框
		phoneInput = (EditText) findViewById(R.id.reg_phone);
		// 密码输入框
		passwordInput = (EditText) findViewById(R.id.reg_pwd);
		// 确认密码输入框
		confirmInput = (EditText) findViewById(R.id.reg_confirm_pwd);
		// 验证码图片
		captchaImage = (ImageView) findViewById(R.id.reg_captcha);
		// 验证码输入框
		captchaInput = (EditText) findViewById(R.id.reg_captcha_input);
		// 刷新验证码按钮
		refreshCaptchaButton = (ImageButton) findViewById(R.id.reg_captcha_refresh);
		// 车牌号输入框
		plateGrid = (DragGridView) findViewById(R.id.reg_grid);
		// 注册按钮
		registerButton = (Button) findViewById(R.id.reg_form_btn);
	}

	/**
	 * 请求接口注册新用户
	 * 
	 * @param carPlateNums
	 *            车牌号，多个用逗号相隔
	 * @param userPwd
	 *            用户密码
	 * @param userTel
	 *            手机号
	 */
	private void registerUser(String carPlateNums, String userPwd,
			String userTel) {
		// Shows a loading dialog before sending; the reply is handled by RegisterCallback, not
		// returned here.
		LoadingDialog.showLoadingDialog(this, "数据加载中...");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userNo", userTel);
		params.put("userPwd", userPwd);
		params.put("carPlateNums", carPlateNums);
		// Name and sex are always sent as empty strings.
		params.put("userName", "");
		params.put("userSex", "");
		params.put("userTel", userTel);
		// The sign is phone, password, plate string, phone again and a fixed suffix, in that
		// order, passed through CommonUtils.md5. Changing the order or any value changes the
		// sign. userPwd is already encrypted by onRegClick here.
		String sign = userTel + userPwd + carPlateNums + userTel + "YOUR_SIGN_SALT";
		sign = CommonUtils.md5(sign);
		params.put("sign", sign);
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx", "UserRegist",
				params, new RegisterCallback(this));
	}

	/**
	 * 绑定所有组件的点击事件，长按事件
	 */
	private void bindListeners() {
		refreshCaptchaButton.setOnClickListener(this);

		// 拖动后的回调
		plateGrid.setOnChangeListener(new PlateChangeListener(this));
		// item的点击事件
		plateGrid.setOnItemClickListener(new PlateItemListener(this));
		// 返回键事件
		backButton.setOnClickListener(this);
		// 注册按钮点击事件
		registerButton.setOnClickListener(this);
	}

	/**
	 * 初始化车牌列表和验证码
	 */
	private void initPlates() {

		// The code is read right after the bitmap is created, the same order as the refresh in
		// onClick, so the stored code belongs to the image on screen.
		captchaImage.setImageBitmap(CaptchaManager.getInstance().createBitmap());
		captchaCode = CaptchaManager.getInstance().getCode();

		// Three empty slots, so the grid always shows three plate entries.
		for (int k = 0; k < 3; k++) {
			plateNumbers.add("");
		}
		plateAdapter = new PlateAdapter(this, plateNumbers);
		plateGrid.setAdapter(plateAdapter);
	}

	/**
	 * 注册响应事件
	 */
	private void onRegClick() {
		// Checks run in order: phone, passwords, captcha, then plates. The first failure shows a
		// toast and returns without sending anything.
		String phone = null;
		String password = passwordInput.getText().toString().trim();
		String confirm = confirmInput.getText().toString().trim();
		phone = phoneInput.getText().toString().trim();

		if ("".equals(phone)) {
			Toast.makeText(this, "手机号不能为空!", Toast.LENGTH_SHORT).show();
			return;
		} else if (!CommonUtils.isMobileNo(phone)) {
			Toast.makeText(this, "手机号不合法!", Toast.LENGTH_SHORT).show();
			return;
		}

		if ("".equals(password) || "".equals(confirm)) {
			Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}

		if (!password.equals(confirm)) {
			Toast.makeText(this, "密码和确认密码不一致!", Toast.LENGTH_SHORT).show();
			return;
		}

		if (captchaInput.getText().toString().trim().equals("")) {
			Toast.makeText(this, "验证码不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}

		// Case is ignored, so "aB3d" matches a captcha of "AB3D".
		if (!captchaCode.equalsIgnoreCase(captchaInput.getText().toString()
				.trim())) {
			Toast.makeText(this, "验证码输入错误!", Toast.LENGTH_SHORT).show();
			return;
		}

		// The first slot must be filled, and any filled slot needs at least 7 characters; later
		// empty slots are allowed. A drag that moves an empty slot to the front makes the form
		// fail this check.
		for (int i = 0; i < plateNumbers.size(); i++) {
			String plate = (String) plateNumbers.get(i);

			if ("".equals(plate) && i == 0) {
				Toast.makeText(this, "绑定车牌号不能为空(至少要有一个)!",
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (plate.length()!=0 && plate.length() < 7) {
				Toast.makeText(this, "车牌号不合法!", Toast.LENGTH_SHORT)
						.show();
				return;
			}
		}

		// A null result from CommonUtils.md5 stops registration with an error toast.
		password = CommonUtils.md5(password);
		if (password == null) {
			Toast.makeText(this, "整理数据时出错!", Toast.LENGTH_SHORT).show();
			return;
		}

		// Empty slots are still joined, so ["粤B12345", "", ""] becomes "粤B12345,,". The trim below
		// removes whitespace only, not the commas.
		StringBuffer buffer = new StringBuffer();
		for (int j = 0; j < plateNumbers.size(); j++) {
			if (j == plateNumbers.size() - 1) {
				buffer.append((String) plateNumbers.get(j));
			} else {
				buffer.append((String) plateNumbers.get(j) + ",");
			}
		}

		registerUser(buffer.toString().trim(), password, phone);
	}

	/**
	 * 移动车牌号
	 * 
	 * @param list
	 *            车牌号列表
	 * @param startIndex
	 *            拖动开始的索引
	 * @param endIndex
	 *            拖动结束的索引
	 */
	public void moveItem(List list, int startIndex, int endIndex) {
		// Moves the item step by step with adjacent swaps. With [A, B, C], start 0 and end 2, the
		// list becomes [B, A, C] and then [B, C, A]. Equal indices leave the list unchanged, and
		// an index outside the list throws.
		String startItem = (String) list.get(startIndex);
		if (startIndex < endIndex) {
			for (int k = startIndex; k < endIndex; k++) {
				Collections.swap(list, k, k + 1);
			}
		} else if (startIndex > endIndex) {
			for (int k = startIndex; k > endIndex; k--) {
				Collections.swap(list, k, k - 1);
			}
		}
		list.set(endIndex, startItem);
	}

	@Override
	public void onClick(View view) {
		// Dispatches on the id of the clicked view; ids not listed are ignored.
		switch (view.getId()) {
		case R.id.reg_form_btn:
			onRegClick();
			break;
		case R.id.title_btn:
			this.finish();
			break;
		// Makes a new image and code; text already typed in the captcha field is kept.
		case R.id.reg_captcha_refresh:
			captchaImage.setImageBitmap(CaptchaManager.getInstance().createBitmap());
			captchaCode = CaptchaManager.getInstance().getCode();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		// The views must be looked up before initPlates and bindListeners, which use them.
		initViews();
		initPlates();
		bindListeners();
	}

	@Override
	public List getPlates() {
		// Returns the live list, so edits made through it change what onRegClick validates and
		// sends.
		return plateNumbers;
	}

	@Override
	public PlateAdapter getPlateAdapter() {
		return plateAdapter;
	}
}
