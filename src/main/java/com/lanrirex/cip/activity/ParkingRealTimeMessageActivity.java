/*
 * Shows real-time information for one parking lot, whose id and name arrive in the launching
 * intent. onCreate finds the views and binds a RealTimeListAdapter to the grid. initData then sets
 * the title and sends a signed GetRealTimeInfo SOAP request behind a progress dialog, and
 * RealTimeInfoCallback handles the reply. The package-visible fields are there for the helper
 * listener, handler and callback classes.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.MapInfo;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.DialogUtil;

import java.util.HashMap;

public class ParkingRealTimeMessageActivity extends Activity
{

	/**
	 * UI 控件定义
	 */
	RelativeLayout expandLayout;
	private TextView titleView;
	private ImageButton backButton;
	Button expandButton;
	ImageView statusImage;
	GridView gridView;
	MyApplication app;
	MapInfo realTimeInfo;


	/**
	 * One listener is set on both the back button and the expand button.
	 */
	RealTimeClickListener expandListener = new RealTimeClickListener(this);
	RealTimeListAdapter adapter = null;

	private void initData()
	{
		Intent intent = getIntent();
		titleView.setText(intent.getStringExtra("lotName"));
		// app is assigned only here, so it stays null until initData runs.
		app = MyApplication.getInstance();
		queryRealTime(AppState.getUserNo(), intent.getStringExtra("lotId"));
	}

	Handler handler = new RealTimeMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		super.setContentView(R.layout.parking_realtime_message_page);
		backButton = (ImageButton) findViewById(R.id.realtimeinfo_backBtn);
		titleView = (TextView) findViewById(R.id.parking_rearltime_info_parkname);
		expandButton = (Button) findViewById(R.id.expandButton);
		expandLayout = (RelativeLayout) findViewById(R.id.parking_rearltime_info_content_layout);
		statusImage = (ImageView) findViewById(R.id.parking_rearltime_info_status_image);
		gridView = (GridView)findViewById(R.id.pakring_realtime_info_list);
		
		// The assignment inside the call makes the field and the grid hold the same adapter
		// instance.
		gridView.setAdapter(adapter = new RealTimeListAdapter(this));
		
		// Must follow the findViewById calls, because initData writes to titleView.
		initData();

		backButton.setOnClickListener(expandListener);
		expandButton.setOnClickListener(expandListener);
	}

	private void queryRealTime(String userNo, String parkId)
	{
		DialogUtil.showProgress(this, "");
		HashMap<String, Object> properties = new HashMap<String, Object>();
		properties.put("userNo", userNo);
		properties.put("lotId", parkId);
		// The sign is md5 of userNo, lotId and the sign key in that order. A missing lotId extra
		// is concatenated as the text null.
		String sign = CommonUtils.md5(userNo + parkId + AppState.getSignKey());
		properties.put("sign", sign);
		SoapClient.send("http://cloud.parking.example:8092/WebServiceToAndroid.asmx",
				"GetRealTimeInfo", properties, new RealTimeInfoCallback(this));
	}
}
