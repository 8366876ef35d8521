/*
 * Handles clicks on the payment confirmation screen. Only the back button has a case, and it
 * closes the activity, so clicks from any other view do nothing.
 */
package com.lanrirex.cip.activity;

import android.view.View;

import com.lanrirex.cip.R;

/**
 *@描述:ParkingAffirmPaymentActivity页面的按钮事件处理
 */
class AffirmPaymentClickListener implements View.OnClickListener {

	final ParkingAffirmPaymentActivity activity;

	 AffirmPaymentClickListener(ParkingAffirmPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.parking_affirm_payment_back_btn:
				activity.finish();
				break;
		}
	}

}
