/*
 * Lets the user type a parking space number and checks it against the lot given by the intent's
 * lotId, using the FindPSPlace service. initData reads the route_url and lotId extras and attaches
 * a ParkNoAdapter to the result list. The back, search and list-item clicks go to listener classes
 * that hold this activity. The reply to verifyParkNo goes to ParkNoResultCallback. The fields are
 * package-visible so those helper classes can read and fill them.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanrirex.cip.R;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 寻找车位.
 */
public class FindCarAndGuide_ParkingNoEditActivity extends Activity {

	private ImageButton backButton;

	EditText parkNoEdit;
	private Button searchButton;

	private ListView resultList;
	String routeUrl = null;
	ParkNoAdapter adapter = null;
	ArrayList dataList = null;
	/**
	 * Read from the "lotId" extra in initData; it stays null when the extra is absent.
	 */
	String lotId = null;

	private void bindListeners() {
		// 返回事件
		backButton.setOnClickListener(new BackClickListener(this));
		// 搜索事件
		searchButton.setOnClickListener(new SearchClickListener(this));
		// 列表项事件
		resultList.setOnItemClickListener(new ParkNoItemClickListener(this));
	}

	/**
	 * 校验车位号.
	 * 
	 * @methodsName: verifyParkNo
	 */
	final void verifyParkNo(String lotId, String parkNo) {
		// The sign is the MD5 of userNo, lotId, parkNo and the sign key, in the same order as the
		// parameters.
		LoadingDialog.showLoadingDialog(this, "车位号正在校验中,请稍等...");
		HashMap webParamMap = new HashMap();
		webParamMap.put("userNo", AppState.getUserNo());
		webParamMap.put("lotId", lotId);
		webParamMap.put("parkNo", parkNo);
		// sign
		webParamMap
				.put("sign",
						CommonUtils.md5(AppState.getUserNo() + lotId
								+ parkNo + AppState.getSignKey()));
		// 调用WEB SERVICE
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx",
				"FindPSPlace", webParamMap,
				new ParkNoResultCallback(this));
	}

	/**
	 * 初始化数据.
	 * 
	 * @methodsName: initData
	 */
	private void initData() {
		Intent intent = this.getIntent();
		routeUrl = intent.getStringExtra("route_url");
		lotId = intent.getStringExtra("lotId");
		// 诱导
		adapter = new ParkNoAdapter(this);
		resultList.setAdapter(adapter);
	}

	/**
	 * 初始化界面.
	 * 
	 * @methodsName: initViews
	 */
	private void initViews() {
		resultList = (ListView) findViewById(R.id.listView_Result);
		backButton = (ImageButton) findViewById(R.id.imageButton_ParkingNoBack);
		parkNoEdit = (EditText) findViewById(R.id.editText_ParkingNo);
		searchButton = (Button) findViewById(R.id.button_Search);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_find_car_guide_edit);
		// initViews must run first, because initData sets the adapter on resultList and
		// bindListeners uses the buttons.
		initViews();
		initData();
		bindListeners();
	}
}
