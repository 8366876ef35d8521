/*
 * Finishes the parking-fee activity on any click of the view it is set on; it keeps only that
 * activity.
 */
package com.lanrirex.cip.activity;

import android.view.View;

/**
 *@描述:ParkingFeeActivity页面的返回按钮事件处理
 */
class ParkingFeeClickListener implements View.OnClickListener {

	final ParkingFeeActivity activity;

	ParkingFeeClickListener(ParkingFeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
