/*
 * Shows, for one parking lot, the cars handed over by the previous screen as a tappable list.
 * onCreate reads the lot id from the "lotid" extra and wires the back and search buttons. It then
 * has initData parse the JSON in the "str" extra into ParkingRecord items and attach
 * PlateNumbersAdapter, before the item click listener is bound. Pressing back opens the parking
 * lot list screen anew and closes this one.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.ParkingRecord;
import com.lanrirex.cip.http.AppConfig;
import com.lanrirex.cip.util.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FindVehiclePlateNumbersListActivity extends BaseActivity {

	private ImageButton backButton;
	private ImageButton searchButton;
	private View.OnClickListener clickListener = new PlateNumbersClickListener(
			this);
	MyApplication application = null;
	String lotId = null;
	ArrayList<ParkingRecord> plateNumbers = null;
	boolean loading = false;
	ImageLoader imageLoader;

	private ListView plateListView;

	private String carListJson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.plate_list_layout);
		lotId = getIntent().getStringExtra("lotid");
		backButton = (ImageButton) findViewById(R.id.plate_list_back);
		searchButton = (ImageButton) findViewById(R.id.plate_list_search);
		plateListView = (ListView) findViewById(R.id.plate_list);

		backButton.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		initData();
		bindItemClick();
	}

	private void bindItemClick() {
		plateListView
				.setOnItemClickListener(new PlateNumberItemClickListener(
						this));
	}

	private void initData() {
		application = MyApplication.getInstance();
		imageLoader = ImageLoader.getInstance();
		Intent intent = getIntent();
		carListJson = intent.getStringExtra("str");
		// If parsing throws, the stack trace is printed and plateNumbers keeps its prior value,
		// which is null on first creation. The adapter is attached either way.
		try {
			plateNumbers = AppConfig.getInstance().parseCarList(carListJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		plateListView.setAdapter(new PlateNumbersAdapter(this));

	}



	/**
	 * Only a back key press with ACTION_DOWN is handled here: it starts
	 * FindVehicleFeesParkListActivity, finishes this activity and returns true, so the default
	 * back handling does not also run. Any other key or action goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK
				|| event.getAction() != KeyEvent.ACTION_DOWN)
			return super.onKeyDown(keyCode, event);
		Intent intent = new Intent(this, FindVehicleFeesParkListActivity.class);
		startActivity(intent);
		finish();
		return true;
	}
}
