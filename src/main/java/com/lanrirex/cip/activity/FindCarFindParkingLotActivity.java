/*
 * Lists parking lots near the device by calling GetParkingLotInfo with type "1" and the current
 * GPS position. initViews creates the ParkingLotAdapter and attaches it to the list before
 * initData sends the request, so ParkingLotResultCallback can fill it. emptyLayout and
 * refreshButton serve the empty-result case, and ParkingLotRefreshListener handles refresh taps.
 * The back, item and map clicks also go to listener classes that hold this activity.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 找车-寻找车场.
 */
public class FindCarFindParkingLotActivity extends Activity {

	private ImageButton backButton;
	private ImageButton mapButton;

	private ListView lotList;
	RelativeLayout emptyLayout;
	private TextView titleText;
	private Button refreshButton;

	ParkingLotAdapter lotAdapter;

	com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	ArrayList lotDataList = null;

	MyApplication app = null;

	/**
	 * Reset to false in initData just before each initial request.
	 */
	boolean loaded = false;

	/**
	 * 设置事件监听.
	 * 
	 * @methodsName: bindListeners
	 */
	private void bindListeners() {
		// 刷新事件监听
		refreshButton.setOnClickListener(new ParkingLotRefreshListener(this));
		// 返回事件监听
		backButton.setOnClickListener(new ParkingLotBackListener(this));
		// 列表项事件
		lotList.setOnItemClickListener(new ParkingLotItemClickListener(this));
		// 地图按钮事件监听
		mapButton.setOnClickListener(new ParkingLotMapListener(this));
	}

	/**
	 * 请求车场.
	 * 
	 * @methodsName: requestParkingLots
	 */
	final void requestParkingLots(String userNo, String province, String city,
			String gpsCoord, String keyWord, String distance) {
		// The sign is the MD5 of userNo, province, city, gpsCoord, keyWord, distance, the literal
		// "1" (the same value sent as type) and the sign key. With the empty strings from initData
		// it becomes userNo + "lng,lat" + "1" + key.
		LoadingDialog.showLoadingDialog(this, "数据加载中...");
		HashMap webParamMap = new HashMap();
		webParamMap.put("userNo", userNo);
		webParamMap.put("province", province);
		webParamMap.put("city", city);
		webParamMap.put("gpsCoord", gpsCoord);
		webParamMap.put("keyWord", keyWord);
		webParamMap.put("distance", distance);
		webParamMap.put("type", "1");
		// sign
		webParamMap
				.put("sign",
						CommonUtils.md5(userNo + province + city + gpsCoord + keyWord
								+ distance + "1" + AppState.getSignKey()));
		// 调用WEB SERVICE
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx",
				"GetParkingLotInfo", webParamMap,
				new ParkingLotResultCallback(this));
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

		loaded = false;

		// gpsCoord is written longitude first, then a comma, then latitude. Province, city,
		// keyword and distance are sent as empty strings.
		requestParkingLots(AppState.getUserNo(), "", "", MyApplication.getInstance().locationInfo.longitude + ","
				+ MyApplication.getInstance().locationInfo.latitude, "", "");
	}

	/**
	 * 初始化界面.
	 * 
	 * @methodsName: initViews
	 */
	private void initViews() {
		// 返回按钮
		backButton = (ImageButton) findViewById(R.id.imageButton_ParkingLotBack);
		// 地图按钮
		mapButton = (ImageButton) findViewById(R.id.imageButton_ParkingLotMap);
		// 列表
		lotList = (ListView) findViewById(R.id.listView_ParkingLots);
		// Created here rather than in initData so the list has its adapter before any reply
		// arrives.
		lotAdapter = new ParkingLotAdapter(this);
		lotList.setAdapter(lotAdapter);
		// 空提示
		emptyLayout = (RelativeLayout) findViewById(R.id.relativeLayout_Empty);
		titleText = (TextView) findViewById(R.id.textView_Title);
		// 刷新
		refreshButton = (Button) findViewById(R.id.button_NotifyMsgRefresh);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_find_car_and_find_parkinglot);
		// initViews first: initData relies on the adapter it creates, and bindListeners on the
		// views it finds.
		initViews();
		initData();
		bindListeners();
	}
}
