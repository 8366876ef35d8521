/*
 * Handles clicks on the scanning screen. Only the back button has a case, and it finishes the
 * activity, so clicks from other views do nothing.
 */
package com.lanrirex.cip.activity;

import android.view.View;

import com.lanrirex.cip.R;

/**
 *@描述:ScanningActivityCapture页面按钮事件监听
 */
class ScanningClickListener implements View.OnClickListener{

	final ScanningActivityCapture activity;

	 ScanningClickListener(ScanningActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.scanning_back_btn:
				activity.finish();
				break;
		}
	}

}
