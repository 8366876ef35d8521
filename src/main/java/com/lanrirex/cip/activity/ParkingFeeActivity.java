/*
 * Shows the static parking fee layout, and its only behavior is a back button handled by a
 * ParkingFeeClickListener bound to this activity.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

import com.lanrirex.cip.R;

public class ParkingFeeActivity extends Activity {
	private ImageButton backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.parking_fee);
		
		backButton = (ImageButton) findViewById(R.id.parking_fee_back);
		backButton.setOnClickListener(new ParkingFeeClickListener(this));
	}
	
}
