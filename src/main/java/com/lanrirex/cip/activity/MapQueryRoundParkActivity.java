/*
 * Shows a Baidu map with the user's position and markers for nearby parking lots fetched from a
 * SOAP web service, and can start navigation to a lot. onCreate makes sure the shared BMapManager
 * exists, builds the map views and starts the location client. It also adds the self-location and
 * lot overlays, schedules a one-second timer task and centres the map on the application's stored
 * location. initMapView must run before initLocation, because initLocation uses mapView and
 * locationLayer. Many fields are package-private so that the helper listener, handler and callback
 * classes can read and change this activity's state. Lot results reach addParkingMarkers and
 * zoomToFitMarkers through those helpers.
 */
package com.lanrirex.cip.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.LocationInfo;
import com.lanrirex.cip.MapKeyListener;
import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.adapter.ResultAdapter;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

@SuppressLint("HandlerLeak")
public class MapQueryRoundParkActivity extends Activity {

	// 百度SDK
	LocationInfo dataSource = null;
	/**
	 * The user's current position; it is attached to locationLayer and is the starting bounding
	 * box in zoomToFitMarkers.
	 */
	LocationData locationData = null;
	LocationClient locationClient;
	MyApplication app;
	/**
	 * Registered with locationClient in initLocation, so position fixes are delivered to it.
	 */
	public LocationReceiver locationListener = new LocationReceiver(this);

	// 地图控制相关
	SelfLocationOverlay locationLayer = null;
	PopupOverlay popupOverlay = null;
	TextView popupText = null;
	MapView mapView = null;
	MapController mapController = null;
	/**
	 * Created in initLocation; addParkingMarkers and zoomToFitMarkers depend on it being set.
	 */
	private ParkOverlay itemLayer = null;

	// 是否要把地图中心移到指定位置
	boolean firstLocate = true;

	// 当前点击的停车场
	OverlayItem selectedItem = null;

	// 附近没有车场时的提示布局, 以及关键字按钮
	RelativeLayout noLotLayout;
	private TextView infoTitle;
	private Button tryGpsButton;
	Button keywordButton;

	// 当前点击的停车场的坐标
	double lotLongitude, lotLatitude;

	// 关联的Popup对象
	PopupWindow listPopup, searchPopup;
	private ImageButton searchButton, cancelButton;
	private ListView listView;
	EditText keywordInput;
	private View searchBar;
	private ParkQueryClickListener clickListener = new ParkQueryClickListener(this);
	private ResultAdapter listAdapter;

	boolean tryOption = false;// 试探性查询车场信息
	String keywords;// 试探性查询的关键字
	View infoView;// 底部信息栏

	// 停车场数据
	ArrayList parkList = null;
	Handler uiHandler = new ParkQueryHandler(this);
	// Waits for the first fix; cancelled in onDestroy.
	Timer locateTimer;

	/**
	 * Converts degrees to the integer microdegrees GeoPoint uses, truncating: 39.9151234 becomes
	 * 39915123. Any exception is only logged, and the map keeps its old centre.
	 */
	private void setMapCenter(double latitude, double longitude) {
		try {
			mapController.setCenter(new GeoPoint((int) (latitude * 1E6),
					(int) (longitude * 1E6)));
		} catch (Exception e) {
			System.out.println("设置地图中心点操作失败>>>>>>>>>>>>>>>>");
		}
	}

	void startNavigation(double fromLatitude, double fromLongitude,
			String fromName, double toLatitude, double toLongitude,
			String toName) {

		// The result of the launch is reported to NavigationStartListener, which is built with
		// this activity.
		BaiduNaviManager.getInstance().launchNavigator(
				this, // 上下文
				fromLatitude, // 起点纬度
				fromLongitude, // 起点经度
				fromName, // 起点名字
				toLatitude, // 终点纬度
				toLongitude, // 终点经度
				toName, // 终点名字
				2, // 算路方式
				true, // 真实导航
				1,
				new NavigationStartListener(this));
	}

	/**
	 * Shows a loading dialog, builds the request and signs it, then sends GetParkingLotInfo. The
	 * reply is handled by ParkingLotInfoCallback, not returned here.
	 */
	void queryParkingLots(String userNo, String province,
			String city, String gps, String keywords, String distance) {
		LoadingDialog.showLoadingDialog(MapQueryRoundParkActivity.this, "数据加载中...");

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userNo", userNo);
		params.put("province", province);
		params.put("city", city);
		params.put("gpsCoord", gps);
		params.put("keyWord", keywords);
		params.put("distance", distance);
		// The fixed "0" here must match the "0" joined into the sign string below.
		params.put("type", "0");

		// The sign string follows the parameter order and ends with type "0" and the sign key
		// from login. A null argument is joined as the text "null".
		String toSign = userNo + province + city + gps + keywords + distance + "0"
				+ AppState.getSignKey();
		String sign = CommonUtils.md5(toSign);
		params.put("sign", sign);

		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx",
				"GetParkingLotInfo", params, new ParkingLotInfoCallback(this));
	}

	/**
	 * 在地图上显示停车场地理位置
	 * 
	 * @param parkingLots
	 */
	final void addParkingMarkers(ArrayList parkingLots) {
		// Existing markers are cleared first, so each call replaces the whole set; a null list
		// leaves the map with no lot markers.
		itemLayer.removeAll();
		if (parkingLots == null) {
			return;
		}

		int n = parkingLots.size();
		for (int i = 0; i < n; i++) {
			OverlayItem item;
			ParkingLotItem lot = (ParkingLotItem) parkingLots.get(i);
			String gps = lot.getLotCoord();
			// The coordinate text is "longitude,latitude": "116.40,39.91" gives latitude 39.91 and
			// longitude 116.40. A value without a comma, or with non-numeric parts, throws and
			// stops the loop.
			String[] pos = gps.split(",");

			double latitude = Double.parseDouble(pos[1]);
			double longitude = Double.parseDouble(pos[0]);
			String name = lot.getLotName();
			String desc = "";
			// When bit 1 of funcFlag is clear, the label shows placeholder text instead of the free
			// count.
			boolean canGetData = CommonUtils.hasBitFlag(lot.getFuncFlag(), 1);
			if (!canGetData) {
				desc = "即将接入...";
			} else {
				desc = lot.getCount();
			}

			// Coordinates are converted to microdegrees as in setMapCenter. The third argument is
			// the lot's index in the list as text, for example "0" for the first lot.
			item = new OverlayItem(new GeoPoint((int) (latitude * 1E6),
					(int) (longitude * 1E6)), name + "\n剩余车位:" + desc, i + "");

			itemLayer.addItem(item);
		}
	}

	/**
	 * 为组件绑定点击监听器
	 */
	private void bindClickListeners() {
		// All three views share one listener instance.
		tryGpsButton.setOnClickListener(clickListener);
		keywordButton.setOnClickListener(clickListener);
		searchBar.setOnClickListener(clickListener);
	}

	private void initLocation() {

		Intent intent = getIntent();

		// isTryOption defaults to false when absent; keywords stays null when the extra is
		// missing.
		tryOption = intent.getBooleanExtra("isTryOption", false);
		keywords = intent.getStringExtra("keywords");

		locationClient = new LocationClient(this);// 定位SDK
		locationData = new LocationData();// 位置数据

		// Refers to the application's own locationInfo object, not a copy.
		dataSource = app.locationInfo;

		// 注册定位监听器
		locationClient.registerLocationListener(this.locationListener);

		LocationClientOption option = new LocationClientOption();// 百度SDK配置类
		option.setOpenGps(true);
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		// Asks for a fix every 5000 ms; requestLocation below asks for one right after start.
		option.setScanSpan(5000);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		option.setProdName("城市好停车");
		locationClient.setLocOption(option);// 设置配置
		locationClient.start();// 启动百度定位SDK
		locationClient.requestLocation();

		// 初始化定位图标
		locationLayer.setData(locationData);
		// locationLayer was created in initMapView, which is why that method has to run first.
		mapView.getOverlays().add(locationLayer);

		locationLayer.enableCompass();
		// 初始化停车场图标
		itemLayer = new ParkOverlay(this,
				getResources().getDrawable(R.drawable.map_poi), mapView);

		// 定时定位
		(locateTimer = new Timer()).schedule(new LocationWaitTask(this), 1, 1000);

		// 弹出窗口
		popupText = (TextView) getLayoutInflater().inflate(
				R.layout.layout_null_data, null)
				.findViewById(R.id.mark_error_text);
		// Taps on the popup overlay go to this listener, which is built with this activity.
		ParkingMarkerPopupListener tapListener = new ParkingMarkerPopupListener(this);
		this.popupOverlay = new PopupOverlay(mapView, tapListener);

		// The lot layer is added to the overlay list after the self-location layer.
		mapView.getOverlays().add(this.itemLayer);

		// Redraws so the newly added overlays appear.
		mapView.refresh();// 刷新
	}

	private void initMapView() {

		// 车场信息布局
		noLotLayout = (RelativeLayout) findViewById(R.id.map_popup_rel);
		infoTitle = (TextView) findViewById(R.id.map_popup_title);
		tryGpsButton = (Button) findViewById(R.id.trygps_button);

		// 地图相关设置
		mapView = (MapView) findViewById(R.id.bmapsView);
		mapController = mapView.getController();
		mapController.setZoom(14.0f);
		mapController.enableClick(true);
		// The cast applies before the multiplication, so a 48.6 px width becomes 48 and then 192.
		// The Y margin is the title height plus 60 px.
		int compassX = (int) getResources().getDimension(R.dimen.base_title_btn_width) * 4;
		int compassY = (int) getResources().getDimension(R.dimen.base_title_layout_height) + 60;

		mapController.setCompassMargin(compassX, compassY);
		// The map's own zoom buttons are turned off.
		mapView.setBuiltInZoomControls(false);
		locationLayer = new SelfLocationOverlay(this, mapView);

		keywordButton = (Button) findViewById(R.id.forward_button);
		searchBar = findViewById(R.id.search_button);

		infoView = findViewById(R.id.map_bottom_bar);
	}

	/**
	 * 缩放地图以适应定位标注
	 */
	final void zoomToFitMarkers() {
		// Fits the map to the user's position and every lot marker; it does nothing when there are
		// no markers.
		if (itemLayer.size() == 0) {
			return;
		}

		ArrayList<OverlayItem> items = itemLayer.getAllItem();
		GeoPoint point = items.get(0).getPoint();

		// The box starts at the user's own position, so the user always stays inside the fitted
		// area.
		int top = (int) (locationData.latitude * 1E6);
		int bottom = (int) (locationData.latitude * 1E6);
		int left = (int) (locationData.longitude * 1E6);
		int right = (int) (locationData.longitude * 1E6);

		for (int i = 0; i < items.size(); i++) {
			point = items.get(i).getPoint();
			if (top < point.getLatitudeE6()) {
				top = point.getLatitudeE6();
			}
			if (bottom > point.getLatitudeE6()) {
				bottom = point.getLatitudeE6();
			}
			if (left > point.getLongitudeE6()) {
				left = point.getLongitudeE6();
			}
			if (right < point.getLongitudeE6()) {
				right = point.getLongitudeE6();
			}
		}

		// Integer midpoint of the box. With the user at (30.000000, 120.000000) and one lot at
		// (30.010000, 120.020000), the box is 30000000–30010000 by 120000000–120020000. That gives
		// centre (30005000, 120010000) and spans 10000 by 20000. Sums of microdegree values stay
		// well within int range.
		int midLatitude = (top + bottom) / 2;
		int midLongitude = (left + right) / 2;

		GeoPoint mid = new GeoPoint(midLatitude, midLongitude);

		mapController.setCenter(mid);
		// Latitude span first, then longitude span.
		mapController.zoomToSpan(top - bottom, right - left);
	}

	void initListPopup() {
		// 关键字列表
		View contentView = getLayoutInflater().inflate(
				R.layout.activity_list_popup, null);
		listView = (ListView) contentView.findViewById(R.id.query_result_list);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Full width, half the screen height, and focusable so it can receive key input.
		listPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				dm.heightPixels / 2, true);
		listPopup.setAnimationStyle(R.style.AnimationPreview);
		// A background drawable is set so the focusable popup can be dismissed by an outside touch
		// or the back key on older Android versions.
		listPopup.setBackgroundDrawable(new BitmapDrawable());
		listPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		listAdapter = new ResultAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new ParkSearchItemListener(this));
	}

	void initSearchPopup() {

		// 关键字输入
		View inputContentView = getLayoutInflater().inflate(
				R.layout.activity_input_popup, null);
		searchButton = (ImageButton) inputContentView
				.findViewById(R.id.do_search);
		keywordInput = (EditText) inputContentView
				.findViewById(R.id.input_keywords);
		cancelButton = (ImageButton) inputContentView
				.findViewById(R.id.cancel_search);
		// The height is the title bar height rounded to the nearest pixel, so 48.6 becomes 49.
		searchPopup = new PopupWindow(inputContentView,
				LayoutParams.MATCH_PARENT,
				(int) (getResources()
						.getDimension(R.dimen.base_title_layout_height) + 0.5),
				true);
		searchPopup.setAnimationStyle(R.style.AnimationPreview);
		searchPopup.setBackgroundDrawable(new BitmapDrawable());
		searchPopup
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		searchButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	/**
	 * Sets up the map manager, the layout and location, then the listeners, and centres the map.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = MyApplication.getInstance();
		// The manager is created once and kept on the application, so later instances of this
		// screen reuse it. The map layout is inflated only after the manager exists.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(getApplicationContext());
			app.mapManager.init(new MapKeyListener());
		}
		super.setContentView(R.layout.activity_location_overlay);

		initMapView();
		initLocation();
		bindClickListeners();
		// Centres on the application's last stored location; later fixes go through
		// locationListener.
		setMapCenter(app.locationInfo.latitude, app.locationInfo.longitude);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true with no items added to the menu.
		return true;
	}

	@Override
	protected void onDestroy() {
		// Stops the one-second task first; locateTimer is set in initLocation, so it is non-null
		// once onCreate has completed.
		locateTimer.cancel();
		// 关闭定位SDK
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
		}

		// 关闭地图SDK
		mapView.destroy();

		// The location client is stopped and the map view destroyed before the framework's own
		// teardown.
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The map view is paused and resumed together with the activity.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The map view's state is saved and restored in the same bundle as the activity's.
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

}
