/*
 * Lets the user enter a parking space number for a lot and has the FindPSPlace service check it.
 * initData reads the "route_url" and "lotId" extras and attaches PlateResultAdapter to the result
 * list. Clicks on the back and confirm buttons go to FindVehicleSeekPlateNumberClickListener, and
 * taps on list items go to FindVehicleSeekPlateNumberItemClickListener.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanrirex.cip.R;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FindVehicleSeekPlateNumberActivity extends Activity {
	private ImageButton backButton;
	private Button confirmButton;
	EditText parkNoEditText;
	private ListView resultListView;
	String routeUrl = null;
	PlateResultAdapter adapter = null;
	ArrayList results = null;
	String lotId = null;
	private View.OnClickListener clickListener = new FindVehicleSeekPlateNumberClickListener(
			this);

	private void bindItemClick() {
		resultListView
				.setOnItemClickListener(new FindVehicleSeekPlateNumberItemClickListener(
						this));
	}

	/**
	 * Shows a progress dialog, then sends userNo, lotId and parkNo with a sign hashed from those
	 * three values in that order plus the sign key. For example, "u1", "L7" and "B12" sign
	 * "u1L7B12" followed by the key. The reply goes to FindVehicleSeekPlateNumberCallback, which
	 * is given this activity.
	 */
	final void checkParkNo(String lotId, String parkNo) {
		DialogUtil.showProgress(this, "车位号正在校验中,请稍等...");
		Map<String, String> params = new HashMap();
		params.put("userNo", AppState.getUserNo());
		params.put("lotId", lotId);
		params.put("parkNo", parkNo);
		String signText = AppState.getUserNo() + lotId + parkNo
				+ AppState.getSignKey();
		String sign = CommonUtils.md5(signText);
		params.put("sign", sign);
		SoapClient.send("http://cloud.parkingservice.example:8092/WebServiceToAndroid.asmx",
				"FindPSPlace", params, new FindVehicleSeekPlateNumberCallback(this));
	}

	private void initData() {
		Intent intent = getIntent();
		routeUrl = intent.getStringExtra("route_url");
		lotId = intent.getStringExtra("lotId");
		adapter = new PlateResultAdapter(this);
		resultListView.setAdapter(adapter);

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.come_list_layout);
		resultListView = (ListView) findViewById(R.id.come_list);
		backButton = (ImageButton) findViewById(R.id.come_list_back);
		parkNoEditText = (EditText) findViewById(R.id.input_plate);
		confirmButton = (Button) findViewById(R.id.button_ok);
		backButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		// resultListView has to be looked up before initData, which attaches the adapter to it;
		// the item click listener is bound afterwards.
		initData();
		bindItemClick();

	}
}
