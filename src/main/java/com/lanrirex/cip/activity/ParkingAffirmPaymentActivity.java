/*
 * Shows the payment confirmation page. Its only wired control is the back button, handled by an
 * AffirmPaymentClickListener bound to this activity.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.lanrirex.cip.R;

public class ParkingAffirmPaymentActivity extends Activity
{
	
	/**
	 * UI 控件定义
	 */
	private ImageButton backButton;

	/**
	 * Built during construction, before onCreate has inflated the layout.
	 */
	private View.OnClickListener clickListener = new AffirmPaymentClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.affirm_payment_page);
		backButton = (ImageButton) findViewById(R.id.parking_affirm_payment_back_btn);
		backButton.setOnClickListener(clickListener);
	}
	
}
