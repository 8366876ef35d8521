/*
 * Asks the FindCar service where the current user's car is parked in the lot named by the intent's
 * lotId. initData gets the image-loader singleton, reads lotId and fires requestFindCar;
 * FindCarResultCallback handles the reply. The back, list-item and map clicks are handled by
 * listener classes that hold this activity. The plate number comes from AppState.currentUser, not
 * from the intent.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 找车的寻找车位页面.
 */
public class FindCarFindParkingActivity extends Activity {

	private ImageButton backButton;
	private ImageButton navigateButton;

	ListView parkingList;

	com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	ArrayList dataList = null;

	MyApplication app = null;

	String lotId = null;

	/**
	 * 请求找车.
	 * 
	 * @methodsName: requestFindCar
	 */
	final void requestFindCar() {
		// The sign is the MD5 of userNo, lotId, the current user's plate and the sign key.
		// AppState.currentUser must be set, since its plate is read both here and for the sign.
		LoadingDialog.showLoadingDialog(this, "数据加载中...");
		HashMap webParamMap = new HashMap();
		webParamMap.put("userNo", AppState.getUserNo());
		webParamMap.put("lotId", lotId);
		webParamMap.put("carPlateNum", AppState.currentUser.getCarPlateNum());
		// sign
		webParamMap
				.put("sign",
						CommonUtils.md5(AppState.getUserNo() + lotId
								+ AppState.currentUser.getCarPlateNum()
								+ AppState.getSignKey()));

		// Writes the request values to standard output.
		System.out.println("AppParameter.mUserInfo.getUserNo()>>>"
				+ AppState.getUserNo());
		System.out.println("mLotId>>>" + lotId);
		System.out.println("AppParameter.mUserInfo.getCarPlateNum()>>>"
				+ AppState.currentUser.getCarPlateNum());
		// 调用WEB SERVICE
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx",
				"FindCar", webParamMap,
				new FindCarResultCallback(this));
	}

	/**
	 * 绑定事件.
	 * 
	 * @methodsName: bindListeners
	 */
	private void bindListeners() {
		// 返回事件监听
		backButton.setOnClickListener(new FindCarBackListener(this));
		// 车位监听
		parkingList.setOnItemClickListener(new FindCarItemClickListener(this));
		// 地图事件监听
		navigateButton.setOnClickListener(new FindCarNavigateListener(this));
	}

	/**
	 * 初始化数据.
	 * 
	 * @methodsName: initData
	 */
	private void initData() {
		app = MyApplication.getInstance();
		// 实例化Imageloader
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

		Intent intent = getIntent();
		// Must be assigned before requestFindCar, which uses lotId both as a parameter and in the
		// sign.
		lotId = intent.getStringExtra("lotId");

		requestFindCar();
	}

	/**
	 * 初始化控件.
	 * 
	 * @methodsName: initViews
	 */
	private void initViews() {
		// 返回按钮
		backButton = (ImageButton) findViewById(R.id.imageButton_FindCarBack);
		// 地图按钮
		navigateButton = (ImageButton) findViewById(R.id.imageButton_FindCarMap);
		// 列表
		parkingList = (ListView) findViewById(R.id.listView_FindingParkingMsg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_find_car_and_find_parking);

		// Views must exist before bindListeners attaches to them; initData starts the request in
		// between.
		initViews();
		initData();
		bindListeners();
	}
}
