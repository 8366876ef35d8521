/*
 * Lists parking lots near the device and can start a car search in one of them. On create it wires
 * the list, back and search buttons. If the network is up, it then calls queryParkingLots with the
 * device location, and SoapClient hands the reply to ParkingLotResponseCallback. findCar takes a
 * lot id, shows a loading dialog and sends the current user's plate to the FindCar service,
 * passing the reply and the lot id to CarSearchCallback. Both requests sign their parameters with
 * CommonUtils.md5 over the values joined in order, with the app's sign key appended.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.NetworkUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FindVehicleFeesParkListActivity extends Activity {
	private ImageButton backButton;
	private ImageButton searchButton;
	Button queryButton;
	LinearLayout loadingLayout;
	LinearLayout emptyLayout;
	private View.OnClickListener clickListener = new FeesParkClickListener(
			this);
	MyApplication application = null;
	FeesParkListAdapter parkAdapter;
	ArrayList parkLots = null;
	ArrayList<ParkingLotItem> filteredLots = null;
	boolean loading = false;
	int requestCount = 0;
	int findCarRetries = 0;
	ListView parkListView;
	ImageLoader imageLoader;
	EditText plateEditText;

	String enteredPlate;
	String selectedLotId;
	String[] plateNumberNames;

	/**
	 * Upper-cases only lower-case characters and copies every other character unchanged, so "ab1C"
	 * becomes "AB1C". A null input yields an empty string rather than null.
	 */
	public static String toUpper(String inputStr) {
		int i;
		char c;

		StringBuffer buffer = new StringBuffer();
		String finalStr = "";
		if (inputStr != null)
			for (i = 0; i < inputStr.length(); i++) {
				c = inputStr.charAt(i);
				if (Character.isLowerCase(c))
					buffer.append(Character.toUpperCase(c));
				else
					buffer.append(c);
			}
		finalStr = buffer.toString();
		return finalStr;
	}

	private void bindItemClick() {
		parkListView
				.setOnItemClickListener(new ParkItemClickListener(
						this));
	}

	final void queryParkingLots(String userNo, String province, String city,
			String gpsCoord, String keyWord, String distance) {
		// Incremented once per call, before the parameters are built, whatever the later outcome
		// of the request.
		requestCount++;
		Map<String, String> params = new HashMap();
		params.put("userNo", userNo);
		params.put("province", province);
		params.put("city", city);
		params.put("gpsCoord", gpsCoord);
		params.put("keyWord", keyWord);
		params.put("distance", distance);
		params.put("type", "1");
		// The sign text joins the same values as the map, in this fixed order, then the literal
		// type "1" and the sign key. Adding, removing or reordering a parameter changes the hashed
		// text, so the map and this string must change together.
		String signText = userNo + province + city + gpsCoord + keyWord + distance
				+ "1" + AppState.getSignKey();
		String sign = CommonUtils.md5(signText);
		params.put("sign", sign);
		Log.i("获取停车场信息传入参数", params + "");
		SoapClient
				.send("http://cloud.parkingservice.example:8092/WebServiceToAndroid.asmx",
						"GetParkingLotInfo", params,
						new ParkingLotResponseCallback(
								FindVehicleFeesParkListActivity.this));
	}

	private void initServices() {
		application = MyApplication.getInstance();
		imageLoader = ImageLoader.getInstance();
	}

	final void findCar(String lotId) {
		String signText;
		LoadingDialog.showLoadingDialog(
				FindVehicleFeesParkListActivity.this, "数据加载中···");
		Map<String, String> params = new HashMap();
		params.put("userNo", AppState.getUserNo());
		params.put("lotId", lotId);
		params.put("carPlateNum",
				toUpper(AppState.currentUser.getCarPlateNum())
						);
		// The plate is upper-cased both in the map and in the sign text, so the sent and signed
		// values match. For example, user "u1", lot "L7" and plate "ab123" sign "u1L7AB123"
		// followed by the key.
		signText = AppState.getUserNo() + lotId
				+ toUpper(AppState.currentUser.getCarPlateNum())
				+ AppState.getSignKey();
		String sign = CommonUtils.md5(signText);
		params.put("sign", sign);
		SoapClient.send("http://cloud.parkingservice.example:8092/WebServiceToAndroid.asmx",
				"FindCar", params, new CarSearchCallback(this, lotId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.park_list_layout);
		backButton = (ImageButton) findViewById(R.id.back);
		searchButton = (ImageButton) findViewById(R.id.search);
		parkListView = (ListView) findViewById(R.id.park_list);
		emptyLayout = (LinearLayout) findViewById(R.id.park_empty_layout);
		loadingLayout = (LinearLayout) findViewById(R.id.park_loading_layout);
		// The list view has to be looked up first, since the adapter and the item click listener
		// are attached to it.
		parkAdapter = new FeesParkListAdapter(this);
		parkListView.setAdapter(parkAdapter);
		searchButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		bindItemClick();
		initServices();
		// Without a network only a short toast is shown and no list request is sent. With one, the
		// coordinate is longitude then latitude joined by a comma, so 116.4 and 39.9 give
		// "116.4,39.9", while province, city, keyword and distance are sent blank.
		if (NetworkUtil.isNetworkAvailable(this)) {
			queryParkingLots(AppState.getUserNo(), "", "",
					MyApplication.getInstance().locationInfo.longitude + ","
							+ MyApplication.getInstance().locationInfo.latitude,
					"", "");
		} else {
			Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
		}

	}
}
