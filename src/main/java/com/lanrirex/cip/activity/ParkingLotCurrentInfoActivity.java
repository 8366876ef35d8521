/*
 * Shows real-time info for one parking lot whose name and id arrive as intent extras "lotName" and
 * "lotId". onCreate builds the views and grid adapter, then initData shows the name and sends a
 * signed GetRealTimeInfo SOAP request whose reply goes to LotInfoCallback. The back and details
 * buttons share one ButtonClickListener. The grid adapter, lotInfo and the LotInfoHandler are
 * package-visible fields shared with those helper classes.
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
import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.MapInfo;
import com.lanrirex.cip.gifview.LoadingDialog;
import com.lanrirex.cip.http.SoapClient;
import com.lanrirex.cip.util.CommonUtils;

import java.util.HashMap;

public class ParkingLotCurrentInfoActivity extends Activity {
	private ImageButton backButton;
	private TextView lotNameText;
	Button detailsButton;
	private RelativeLayout infoLayout;
	ImageView lotImage;
	GridView infoGrid;

	MyApplication appInstance;

	/**
	 * Created during field initialisation with a reference to this activity, before onCreate runs.
	 */
	ButtonClickListener clickListener = new ButtonClickListener(this);
	LotInfoGridAdapter gridAdapter = null;
	MapInfo lotInfo;

	Handler messageHandler = new LotInfoHandler(this);

	private void bindListeners() {
		backButton.setOnClickListener(clickListener);
		detailsButton.setOnClickListener(clickListener);
	}

	private void loadRealTimeInfo(String userNo, String lotId) {
		LoadingDialog.showLoadingDialog(this, "数据加载中...");
		HashMap<String, String> paramList = new HashMap<String, String>();
		paramList.put("userNo", userNo);
		paramList.put("lotId", lotId);
		// For example userNo "u1" and lotId "7" give MD5("u17" + key).
		String toSignString = userNo + lotId + AppState.getSignKey();
		paramList.put("sign", CommonUtils.md5(toSignString));
		SoapClient.send("http://203.0.113.10:8092/WebServiceToAndroid.asmx", "GetRealTimeInfo", paramList, new LotInfoCallback(this));
	}

	private void initData() {
		Intent intent = getIntent();
		lotNameText.setText(intent.getStringExtra("lotName"));

		appInstance = MyApplication.getInstance();
		loadRealTimeInfo(AppState.getUserNo(), intent.getStringExtra("lotId"));
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.lot_info_back);
		lotNameText = (TextView) findViewById(R.id.lot_info_parking_name);
		detailsButton = (Button) findViewById(R.id.navigation_lot_info);

		infoLayout = (RelativeLayout) findViewById(R.id.current_lot_info_layout);
		lotImage = (ImageView) findViewById(R.id.current_lot_image);
		infoGrid = (GridView) findViewById(R.id.lot_info_grid);
		gridAdapter = new LotInfoGridAdapter(this);
		infoGrid.setAdapter(gridAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.parking_lot_current_info);

		// initViews must come first, because initData writes to lotNameText and the grid adapter
		// has to exist before any reply arrives.
		initViews();
		initData();
		bindListeners();
	}
}
