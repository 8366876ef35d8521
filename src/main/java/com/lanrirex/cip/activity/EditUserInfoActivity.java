/*
 * Lets the user change the password and edit bound plate numbers, and sends both in one request.
 * onCreate finds the views, then sends GetUserInfo to the SOAP service (the reply goes to
 * UserInfoCallback), then attaches the listeners. The drag-grid listeners and this activity share
 * plateList through the PlateGridOwner getters. When the user taps submit, onClick checks the
 * password fields and the plates, joins the plates with commas, and sends ModifyPwdAndPlate.
 * PasswordResultCallback handles the reply.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lanrirex.cip.R;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.view.DragGridView;
import com.lanrirex.cip.view.PlateAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * <code>
 * 修改用户信息. </br>
 * <br> 1.绑定车牌
 * <br> 2.修改密码
 * </code>
 */
public class EditUserInfoActivity extends Activity implements OnClickListener, PlateGridOwner {

	private ImageButton backButton;
	//用户信息-修改密码相关
	private EditText oldPwdEdit;
	EditText newPwdEdit;
	private EditText confirmPwdEdit;
	private Button submitButton;
	//车牌效果
	DragGridView plateGrid;
	PlateAdapter plateAdapter;
	/**
	 * Plate strings in display order; on submit, index 0 must be non-empty, and this order is the
	 * order sent to the server.
	 */
	List plateList = new ArrayList();

	private void bindListeners() {
		// 返回事件
		backButton.setOnClickListener(this);
		// 车牌拖动事件
		plateGrid.setOnChangeListener(new PlateChangeListener(this));
		// 绑定车牌
		plateGrid.setOnItemClickListener(new PlateItemListener(this));
		// 提交事件
		submitButton.setOnClickListener(this);
	}

	/**
	 * 提交密码等用户信息修改.
	 * 
	 * @methodsName: submitPasswordChange
	 */
	private void submitPasswordChange(String oldPwd, String newPwd,
			String plateNums) {
		LoadingDialog.showLoadingDialog(this, "数据加载中...");
		// The sign is the MD5 of userNo, oldPwd, newPwd, plateNums and the sign key, joined in
		// that order; the values signed are exactly the ones put in the map.
		HashMap webParamMap = new HashMap();
		webParamMap.put("userNo", AppState.getUserNo());
		webParamMap.put("oldPwd", oldPwd);
		webParamMap.put("newPwd", newPwd);
		webParamMap.put("carPlateNums", plateNums);
		// sign
		webParamMap
				.put("sign",
						CommonUtils.md5(AppState.getUserNo() + oldPwd + newPwd + plateNums + AppState.getSignKey()));
		// 调用WEB SERVICE
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx",
				"ModifyPwdAndPlate", webParamMap,
				new PasswordResultCallback(this));
	}

	/**
	 * 编辑拖动排序.
	 * 
	 * @methodsName: moveItem
	 */
	public void moveItem(List dataList, int fromPosition, int toPosition) {
		// Moves the item one neighbour at a time so the items in between shift by one; e.g.
		// [A,B,C,D] from 0 to 2 gives [B,A,C,D] then [B,C,A,D]. The set writes the saved value
		// back at toPosition, where the swaps already placed it. Equal positions leave the list
		// unchanged.
		String value = (String) dataList.get(fromPosition);
		if (fromPosition < toPosition) {
			for (int index = fromPosition; index < toPosition; index++) {
				Collections.swap(dataList, index, index + 1);
			}
		} else if (fromPosition > toPosition) {
			for (int index = fromPosition; index > toPosition; index--) {
				Collections.swap(dataList, index, index - 1);
			}
		}
		dataList.set(toPosition, value);
	}

	/**
	 * 初始化数据.
	 * 
	 * @methodsName: initData
	 */
	private void initData() {
		requestUserInfo();
	}

	/**
	 * 初始化界面元素.
	 * 
	 * @methodsName: initViews
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.imageButton_UserSettingBack);
		// 旧密码
		oldPwdEdit = (EditText) findViewById(R.id.editText_OldPassword);
		// 新密码
		newPwdEdit = (EditText) findViewById(R.id.editText_NewPassword);
		// 确认密码
		confirmPwdEdit = (EditText) findViewById(R.id.editText_ConfirmPassword);
		// 已绑定车牌号
		plateGrid = (DragGridView) findViewById(R.id.gridView_Plate);
		// 车牌绑定与修改提交
		submitButton = (Button) findViewById(R.id.button_Submit);
	}

	/**
	 * 请求用户信息.
	 * 
	 * @methodsName: requestUserInfo
	 */
	private void requestUserInfo() {
		// Here the sign is the MD5 of userNo followed by the sign key.
		LoadingDialog.showLoadingDialog(this, "数据加载中...");
		HashMap webParamMap = new HashMap();
		webParamMap.put("userNo", AppState.getUserNo());
		// sign
		webParamMap.put(
				"sign",
				CommonUtils.md5(AppState.getUserNo() + AppState.getSignKey()));
		// 调用WEB SERVICE
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx",
				"GetUserInfo", webParamMap,
				new UserInfoCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageButton_UserSettingBack:
			finish();
			break;
		case R.id.button_Submit:
			// Trimmed, so input made only of spaces counts as empty.
			String oldPwd = oldPwdEdit.getText().toString().trim();
			String newPwd = newPwdEdit.getText().toString().trim();
			String confirmPwd = confirmPwdEdit.getText().toString().trim();

			// 判断密码
			if (!("".equalsIgnoreCase(oldPwd))
					|| !("".equalsIgnoreCase(newPwd))
					|| !("".equalsIgnoreCase(confirmPwd))) {
				// These checks run only when at least one of the three fields has text; with all
				// three empty they are skipped and only the plates are submitted. Otherwise the
				// order is: old empty, new empty, new and confirm differ, old equals new.
				if ("".equalsIgnoreCase(oldPwd)) {
					// 旧密码不能为空
					Toast.makeText(EditUserInfoActivity.this, "密码不能为空!",
							Toast.LENGTH_SHORT).show();
					return;
				} else if ("".equalsIgnoreCase(newPwd)) {
					// 新密码不能为空
					Toast.makeText(EditUserInfoActivity.this, "新密码不能为空!",
							Toast.LENGTH_SHORT).show();
					return;
				} else if (!(newPwd.equals(confirmPwd))) {
					// 两次密码不同
					Toast.makeText(EditUserInfoActivity.this, "两次新密码输入不同!",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if (oldPwd.equals(newPwd)) {
					// 新旧密码相同
					Toast.makeText(EditUserInfoActivity.this, "新旧密码相同,不能修改!",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// 判断车牌是否绑定
			for (int index = 0; index < plateList.size(); index++) {
				String plate = (String) plateList.get(index);
				if ("".equals(plate) && index == 0) {
					// 第一个车牌不能为空
					Toast.makeText(EditUserInfoActivity.this,
							"绑定车牌号不能为空(至少要有一个)!", Toast.LENGTH_SHORT).show();
					return;
				} else if ((plate.length() != 0) && (plate.length() < 7)) {
					Toast.makeText(EditUserInfoActivity.this, "车牌号不合法!",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}

			// Every entry except the last gets a trailing comma, so empty slots keep their place:
			// ["A1234567","","B7654321"] becomes "A1234567,,B7654321".
			StringBuffer sb = new StringBuffer();
			for (int index = 0; index < plateList.size(); index++) {
				if (index == plateList.size() - 1) {
					sb.append((String) plateList.get(index));
				} else {
					sb.append((String) plateList.get(index)).append(",");
				}
			}
			String plate = sb.toString().trim();
			// 判断密码
			if (oldPwd.equalsIgnoreCase("") || newPwd.equalsIgnoreCase("")) {
				submitPasswordChange(oldPwd, newPwd, plate);
			} else {
				submitPasswordChange(CommonUtils.md5(oldPwd),
						CommonUtils.md5(newPwd), plate);
			}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews must come first: initData shows a dialog, and bindListeners attaches to the
		// views it finds.
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_user_setting);
		initViews();
		initData();
		bindListeners();
	}

	/**
	 * Returns the live list rather than a copy, so reordering or edits from the grid listeners
	 * change what onClick submits.
	 */
	@Override
	public List getPlates() {
		return plateList;
	}

	@Override
	public PlateAdapter getPlateAdapter() {
		return plateAdapter;
	}
}
