/*
 * Shows the list of off-peak parking rental offers. Taps on rows go to CuoshiItemClickListener.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.lanrirex.cip.R;

/**
 * 错时停车的出租信息列表，点击由 CuoshiItemClickListener 处理
 */
public class CuoshiParkingActivity_new_new extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before the list is looked up to attach the item listener.
		setContentView(R.layout.cuoshi_parking_new_new);
		((ListView) findViewById(R.id.cuoshi_list)).setOnItemClickListener(new CuoshiItemClickListener(this));
	}
}
