/*
 * Lists parking lots near the device location, or in a fixed city, by sending a signed
 * GetParkingLotInfo SOAP request and passing the reply to AmbitusParkingLotCallback. onCreate
 * finds the views, starts location, runs a first search with an empty keyword and then wires the
 * click listeners. onClick sends each button to a new search, a popup, the map screen or finish.
 * Every search reads the shared keyword, the useFixedCity flag and appInstance's location info, so
 * a city switch or a keyword change carries over to later searches. Both popups are built on first
 * click and reused after that.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.BaiduNaviManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.adapter.ResultAdapter;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;

public class AmbitusNavigationListActivity extends Activity implements OnClickListener {
	private ImageButton backButton;
	private ImageButton mapButton;
	private Button cityButton;
	private TextView titleText;
	Button keywordButton;
	private ImageButton locateButton;
	private View searchToggle;
	private ImageButton searchPopupClose;
	private EditText keywordEdit;
	private ImageButton searchPopupConfirm;
	private ListView resultPopupList;
	ListView resultList;
	NearbyParkingAdapter adapter;
	
	RelativeLayout containerLayout;
	
	private PopupWindow searchPopup;
	PopupWindow resultPopup;
	
	private ResultAdapter popupAdapter;
	
	String keyword;
	
	ArrayList parkingList = null;
	MyApplication appInstance = null;
	/**
	 * Once the city button sets this to true, every later search sends the fixed province, city
	 * and coordinate strings instead of the located ones; only initLocationSearch sets it back to
	 * false.
	 */
	boolean useFixedCity = false;
	boolean firstLoad = false;
	boolean refreshing = false;
	int requestCount = 0;
	RelativeLayout failLayout;
	
	/**
	 * Passes start and end points straight to the navigator. The three trailing option values are
	 * fixed, and the outcome is reported to a NaviStartListener bound to this activity.
	 */
	void startNavigation(double fromLatitude, double fromLongitude, String fromName,
			double toLatitude, double toLongitude, String toName) {
		BaiduNaviManager.getInstance().launchNavigator(this,
				fromLatitude, fromLongitude, fromName,//起点
				toLatitude, toLongitude, toName,// 终点
				2, true, 1, new NaviStartListener(this));
	}
	
	void searchParking(String userNo, String province,
			String city, String gpsCoord, String keyWord, String distance) {
		// The loading dialog is shown before the request goes out; onStop dismisses it if the
		// activity stops while the request is still pending.
		LoadingDialog.showLoadingDialog(this, "数据加载中...");

		HashMap<String, String> paramList = new HashMap<String, String>();
		paramList.put("userNo", userNo);
		paramList.put("province", province);
		paramList.put("city", city);
		paramList.put("gpsCoord", gpsCoord);
		paramList.put("keyWord", keyWord);
		paramList.put("distance", distance);
		paramList.put("type", "0");
		// The sign covers every value in the same order as the map puts, including the fixed type
		// "0", then the sign key. For example userNo "u1", province "P", city "C", gps "", keyWord
		// "k" and distance "" give MD5("u1PCk0" + key), so any change to the parameters must keep
		// this string in step.
		String toSignString = userNo + province + city + gpsCoord + keyWord + distance + "0" + AppState.getSignKey();
		paramList.put("sign", CommonUtils.md5(toSignString));
		
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx", "GetParkingLotInfo", paramList, new AmbitusParkingLotCallback(this));
	}
	
	private void bindListeners() {
		// 3. 为listview的Item添加监听
		resultList
				.setOnItemClickListener(new AmbitusItemClickListener(this));
		// 4. 添加其它监听
		keywordButton.setOnClickListener(this);
		cityButton.setOnClickListener(this);
		mapButton.setOnClickListener(this);
		locateButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		searchToggle.setOnClickListener(this);
	}

	private void initLocationSearch() {
		appInstance = MyApplication.getInstance();
		// The first search reads appInstance.locationInfo straight after this request, so it uses
		// whatever location info the application object holds at that moment.
		appInstance.locationClient.start();
		appInstance.locationClient.requestLocation();

		imageLoader = ImageLoader.getInstance();

		// The adapter is attached before the first search is sent.
		adapter = new NearbyParkingAdapter(this);
		resultList.setAdapter(adapter);

		// Resetting the keyword and the fixed-city flag makes the first search an unfiltered
		// search around the current location.
		keyword = "";
		useFixedCity = false;
		searchParking(AppState.getUserNo(),
				appInstance.locationInfo.province,// 省份
				appInstance.locationInfo.city,// 城市
				appInstance.locationInfo.longitude + "," + appInstance.locationInfo.latitude,// GPS
				keyword, "");
	}

	private void initViews() {
		containerLayout = (RelativeLayout) findViewById(R.id.nearby_parking_container);
		failLayout = (RelativeLayout) findViewById(R.id.nearby_parking_fail_layout);
		titleText = (TextView) findViewById(R.id.title_text);
		cityButton = (Button) findViewById(R.id.city_button);

		mapButton = (ImageButton) findViewById(R.id.map_button);
		backButton = (ImageButton) findViewById(R.id.back_button);
		resultList = (ListView) findViewById(R.id.result_list);

		locateButton = (ImageButton) findViewById(R.id.locate_button);
		keywordButton = (Button) findViewById(R.id.keyword_button);
		searchToggle = findViewById(R.id.keyword_search_toggle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parking_navigation);

		// initViews has to run first because initLocationSearch and bindListeners both dereference
		// the view fields it fills.
		initViews();
		initLocationSearch();
		bindListeners();
	}

	void initResultPopup() {
		View popupRootView = getLayoutInflater().inflate(
				R.layout.keyword_result_list_popup, null);
		resultPopupList = (ListView) popupRootView
				.findViewById(R.id.keyword_result_list_popup);

		int screenHeight = getResources().getDisplayMetrics().heightPixels;
		// The popup takes half the screen height, for example 1920 px gives 960.
		int popupHeight = screenHeight / 2;
		resultPopup = new PopupWindow(popupRootView, LayoutParams.MATCH_PARENT,
				popupHeight, true);
		resultPopup.setAnimationStyle(R.style.PopupWindowAnimation);
		resultPopup.setBackgroundDrawable(new BitmapDrawable());
		resultPopup
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		popupAdapter = new ResultAdapter(this);
		resultPopupList.setAdapter(popupAdapter);
		resultPopupList
				.setOnItemClickListener(new AmbitusListItemListener(this));
	}

	void initSearchPopup() {
		View popupRootView = getLayoutInflater().inflate(
				R.layout.input_keyword, null);
		searchPopupClose = (ImageButton) popupRootView
				.findViewById(R.id.keyword_popup_close);
		keywordEdit = (EditText) popupRootView.findViewById(R.id.input_keyword);
		searchPopupConfirm = (ImageButton) popupRootView
				.findViewById(R.id.keyword_popup_confirm);

		// Adding 0.5 before the int cast rounds the dimension to the nearest pixel, for example
		// 120.6 becomes 121.
		int popupHeight = (int) (getResources().getDimension(
				R.dimen.input_keyword_popup_height) + 0.5);
		searchPopup = new PopupWindow(popupRootView,
				LayoutParams.MATCH_PARENT, popupHeight, true);
		searchPopup.setAnimationStyle(R.style.PopupWindowAnimation);
		searchPopup.setBackgroundDrawable(new BitmapDrawable());
		searchPopup
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		searchPopupClose.setOnClickListener(this);
		searchPopupConfirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.keyword_popup_confirm:// 弹出popup之确定按钮
			// This local shadows the field, so the field and the button label change only when the
			// trimmed input is non-empty.
			String keyword = keywordEdit.getText().toString().trim();
			if (keyword.equalsIgnoreCase("")) {
				Toast.makeText(this, "搜索关键字不能为空", Toast.LENGTH_SHORT).show();
			} else {
				this.keyword = keyword;
				keywordButton.setText(this.keyword);

				// A keyword search sends an empty GPS string, so only province, city and keyword
				// go with it.
				searchParking(AppState.getUserNo(),
						useFixedCity?"福建省":appInstance.locationInfo.province,// 省份
						useFixedCity?"厦门市":appInstance.locationInfo.city,// 城市
						"",// GPS
						this.keyword, "");
				if (searchPopup != null && searchPopup.isShowing()) {
					searchPopup.dismiss();
				}
			}
			break;
		case R.id.keyword_search_toggle:// 弹出popup之关键字按钮
			// The popup is built on first use; after that the same instance is toggled between
			// shown and dismissed.
			if (searchPopup == null) {
				initSearchPopup();
			}
			if (!searchPopup.isShowing()) {
				searchPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			} else {
				searchPopup.dismiss();
			}
			break;
		case R.id.keyword_popup_close:// 关闭popup之关闭按钮
			if (searchPopup != null && searchPopup.isShowing()) {
				searchPopup.dismiss();
			}
			break;
		case R.id.keyword_button:// 关键字按钮
			if (resultPopup == null) {
				initResultPopup();
			}
			if (!resultPopup.isShowing()) {
				resultPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			} else {
				resultPopup.dismiss();
			}
			break;
		case R.id.map_button:
			// 跳到POI结果信息
			LoadingDialog.showLoadingDialog(this, "数据加载中...");
			Intent intent = new Intent(this,
					MapQueryRoundParkActivity.class);
			intent.putExtra("isTryOption", useFixedCity);
			// The keyword is read back from the button label, and a label containing "---" is
			// passed on as an empty keyword.
			this.keyword = keywordButton.getText().toString().trim();
			intent.putExtra("keywords", this.keyword.contains("---")?"":this.keyword);
			startActivity(intent);
			break;
		case R.id.back_button:
			finish();
			break;
		case R.id.city_button:
			// 切换城市,并刷新当前结果
			useFixedCity = true;
			searchParking(AppState.getUserNo(),
					useFixedCity?"福建省":appInstance.locationInfo.province,// 省份
					useFixedCity?"厦门市":appInstance.locationInfo.city,// 城市
					useFixedCity?"118.122049,24.474109":(appInstance.locationInfo.longitude+ "," + appInstance.locationInfo.latitude),// GPS
					this.keyword, "");
			break;
		case R.id.locate_button:
			searchParking(AppState.getUserNo(),
					useFixedCity?"福建省":appInstance.locationInfo.province,// 省份
					useFixedCity?"厦门市":appInstance.locationInfo.city,// 城市
					this.keyword.equals("")?(useFixedCity?"118.122049,24.474109":(appInstance.locationInfo.longitude+ "," + appInstance.locationInfo.latitude)):"",// GPS
					this.keyword, "");
			break;
		default:
			break;
		}
	}

	ImageLoader imageLoader;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with locationClient.start() in initLocationSearch.
		appInstance.stopLocation();
	}

	@Override
	protected void onStop() {
		LoadingDialog.dismissLoadingDialog();
		super.onStop();
	}

}
