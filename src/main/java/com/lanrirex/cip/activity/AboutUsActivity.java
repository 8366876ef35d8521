/*
 * Shows the about page. The back, user-agreement and disclaimer controls all report to one
 * AboutUsClickListener.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lanrirex.cip.R;

/**
 * 关于我们：返回、用户协议、免责声明三个按钮由 AboutUsClickListener 处理
 */
public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.activity_about_us);
		// A single listener instance serves all three views; it has to tell them apart by the
		// clicked view.
		View.OnClickListener listener = new AboutUsClickListener(this);
		findViewById(R.id.btnBack).setOnClickListener(listener);
		findViewById(R.id.userProtocol).setOnClickListener(listener);
		findViewById(R.id.disclaimer).setOnClickListener(listener);
	}
}
