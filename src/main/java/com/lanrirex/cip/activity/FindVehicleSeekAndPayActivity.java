/*
 * Shows the search and fee result for one parked car and lets the user locate it or pay. The
 * "type" intent extra picks the layout. "0" shows the no-fee hint with only the locate button and
 * posts message 2 to FindVehicleSeekAndPayHandler. "1" and "2" show the plate, time and fee views
 * and request GetParkingInfo, whose reply goes to FindVehicleSeekAndPayParkingCallback. Any other
 * value posts message 1. The activity is its own click listener: locate opens a two-choice dialog,
 * and pay checks the shown fee and orderInfo's ali code before starting PayOrderInfoActivity.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.FeeRecord;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.util.BaseActivity;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class FindVehicleSeekAndPayActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageButton backButton;
	ImageView parkImage;
	TextView lotNameText;
	TextView noFeeText;
	TextView plateText;
	TextView timeText;
	TextView feeText;
	private Button locateButton;
	private Button payButton;
	LinearLayout payLayout;
	LinearLayout navigateLayout;
	private View noFeeHintView;
	private View seekResultView;
	private View seekInfoView;
	private View plateInfoView;
	private View timeInfoView;
	MyApplication application;
	FeeRecord orderInfo = null;
	Intent intent = null;

	Handler handler = new FindVehicleSeekAndPayHandler(this);

	/**
	 * Visibility is set by updateViewsByType before any message or request is sent. An unknown
	 * type is therefore handled there with message 1 and matches neither branch here, so no
	 * request follows.
	 */
	private void initData() {
		application = MyApplication.getInstance();
		intent = getIntent();
		String type = intent.getStringExtra("type");
		updateViewsByType(type);
		if (type.equalsIgnoreCase("0")) {
			handler.sendEmptyMessage(2);
		} else if (type.equalsIgnoreCase("1") || type.equalsIgnoreCase("2")) {
			Logger.logIfEnabled("FindCarAndGuideActivity>>>lotId>>"
					+ intent.getStringExtra("lotId"));
			// The lot id, plate and arrival time are forwarded from the intent as given; the plate
			// is not upper-cased on this path.
			queryParkingInfo(AppState.getUserNo(),
					intent.getStringExtra("lotId"),
					intent.getStringExtra("carPlateNum"),
					intent.getStringExtra("comeTime"));
		}
	}

	/**
	 * Only visibility changes here, and views not named in a branch keep their layout state. Type
	 * "1" hides the locate button and leaves the no-fee views and the pay button untouched. Type
	 * "2" also shows the no-fee views and the locate button.
	 */
	private void updateViewsByType(String type) {
		if (type.equalsIgnoreCase("0")) {
			noFeeHintView.setVisibility(View.VISIBLE);
			noFeeText.setVisibility(View.VISIBLE);
			seekResultView.setVisibility(View.INVISIBLE);
			plateText.setVisibility(View.INVISIBLE);
			seekInfoView.setVisibility(View.INVISIBLE);
			timeText.setVisibility(View.INVISIBLE);
			plateInfoView.setVisibility(View.INVISIBLE);
			feeText.setVisibility(View.INVISIBLE);
			timeInfoView.setVisibility(View.INVISIBLE);
			locateButton.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.INVISIBLE);
		} else if (type.equalsIgnoreCase("1") || type.equalsIgnoreCase("2")) {
			seekResultView.setVisibility(View.VISIBLE);
			plateText.setVisibility(View.VISIBLE);
			seekInfoView.setVisibility(View.VISIBLE);
			timeText.setVisibility(View.VISIBLE);
			plateInfoView.setVisibility(View.VISIBLE);
			feeText.setVisibility(View.VISIBLE);
			timeInfoView.setVisibility(View.VISIBLE);
			if (type.equalsIgnoreCase("2")) {
				locateButton.setVisibility(View.VISIBLE);
				noFeeHintView.setVisibility(View.VISIBLE);
				noFeeText.setVisibility(View.VISIBLE);
			} else {
				locateButton.setVisibility(View.INVISIBLE);
			}
			// This check has to follow the settings above. For type "2" the locate button is first
			// made visible, then hidden if funcFlag lacks flag 4, and the pay button is hidden if
			// funcFlag lacks flag 2. No branch here makes the pay button visible, so funcFlag can
			// only hide buttons.
			if (type.equalsIgnoreCase("2")) {
				boolean isFound = CommonUtils.hasBitFlag(
						intent.getStringExtra("funcFlag"), 4);
				if (!isFound) {
					locateButton.setVisibility(View.INVISIBLE);
				}
				boolean isPay = CommonUtils.hasBitFlag(
						intent.getStringExtra("funcFlag"), 2);
				if (!isPay) {
					payButton.setVisibility(View.INVISIBLE);
				}

			}
		} else {
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Signs userNo, lotId, carPlateNum and comeTime in the same order as the map, followed by the
	 * sign key. For example, "u1", "L7", "AB123" and "0930" give "u1L7AB1230930" plus the key
	 * before hashing.
	 */
	private void queryParkingInfo(String userNo, String lotId,
			String carPlateNum, String comeTime) {
		Map<String, String> params = new HashMap();
		params.put("userNo", userNo);
		params.put("lotId", lotId);
		params.put("carPlateNum", carPlateNum);
		params.put("comeTime", comeTime);
		String signText = userNo + lotId + carPlateNum + comeTime
				+ AppState.getSignKey();
		String sign = CommonUtils.md5(signText);
		params.put("sign", sign);
		SoapClient.send("http://cloud.parkingservice.example:8092/WebServiceToAndroid.asmx",
				"GetParkingInfo", params, new FindVehicleSeekAndPayParkingCallback(
						this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.park_result_layout);

		backButton = (ImageButton) findViewById(R.id.park_result_back);
		parkImage = (ImageView) findViewById(R.id.park_name_image);
		lotNameText = (TextView) findViewById(R.id.parking_name);
		noFeeText = (TextView) findViewById(R.id.no_fee_button);
		plateText = (TextView) findViewById(R.id.parking_plate);
		timeText = (TextView) findViewById(R.id.parking_time);
		feeText = (TextView) findViewById(R.id.parking_fee);
		locateButton = (Button) findViewById(R.id.navigate_button);
		payButton = (Button) findViewById(R.id.pay_button);
		payLayout = (LinearLayout) findViewById(R.id.park_empty_layout);
		navigateLayout = (LinearLayout) findViewById(R.id.park_loading_layout);
		noFeeHintView = findViewById(R.id.image_no_fee);
		seekResultView = findViewById(R.id.image_seek_result);
		seekInfoView = findViewById(R.id.image_seek_info);
		plateInfoView = findViewById(R.id.image_plate_info);
		timeInfoView = findViewById(R.id.image_parking_time);
		// initData has to run after every view is looked up, because updateViewsByType changes
		// their visibility; the click listeners are attached after it.
		initData();
		payButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		locateButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled: on RESULT_OK the "result" string from the returned
		// extras is shown in a long toast. Request code 2, used by the pay button, gets nothing
		// here beyond the superclass call.
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				Bundle extras = data.getExtras();
				String scanResult = extras.getString("result");
				Toast.makeText(this, scanResult, Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.park_result_back:
			finish();
			break;
		case R.id.navigate_button:
			// Taps on either of the two items go to FindVehicleSeekAndPayDialogListener, and the
			// cancel button uses a separate listener.
			AlertDialog dialog = new AlertDialog.Builder(
					FindVehicleSeekAndPayActivity.this)
					.setTitle("请您选择")
					.setItems(new String[] { "车位号 -> 请输入附近的车位编码",
							"二维码 -> 请扫描附近的找车二维码" },
							new FindVehicleSeekAndPayDialogListener(this))
					.setNegativeButton("取消",
							new FindVehicleSeekAndPayNoOpListener(this))
					.create();
			dialog.show();
			break;
		case R.id.pay_button:
			// The fee is read back from the displayed text. "0" or "0.00" parse to zero and stop
			// with a notice. Text that is not a float, such as one with a currency sign, stops
			// with an error toast. Only a non-zero number reaches the ali code check.
			String fee = feeText.getText().toString();
			try {
				float amount = Float.parseFloat(fee);
				if (amount == 0.0F) {
					Toast.makeText(FindVehicleSeekAndPayActivity.this,
							"停车费为零,不需要缴费!", Toast.LENGTH_SHORT).show();
					return;
				}
			} catch (NumberFormatException e) {
				Toast.makeText(FindVehicleSeekAndPayActivity.this,
						"系统错误,请到出口岗亭处缴费!", Toast.LENGTH_LONG).show();
				return;
			}

			Intent intent = new Intent(FindVehicleSeekAndPayActivity.this,
					PayOrderInfoActivity.class);
			// An empty ali code stops payment with a toast. Otherwise the code is passed as the
			// "alicode" extra and PayOrderInfoActivity is started with request code 2.
			if (orderInfo.getAliCode().equals("")) {
				Toast.makeText(FindVehicleSeekAndPayActivity.this,
						"获取信息错误,请升级应用后重新尝试!", Toast.LENGTH_SHORT).show();
				return;
			}
			intent.putExtra("alicode", orderInfo.getAliCode());
			startActivityForResult(intent, 2);
			break;
		}
	}
}
