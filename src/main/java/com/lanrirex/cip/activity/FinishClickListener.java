/*
 * Closes the owning OpenSourceActivity on any click, whichever view this listener is attached to.
 */
package com.lanrirex.cip.activity;

import android.view.View;

/**
 *@描述:OpenSourceActivity页面关闭按钮事件监听器
 */
class FinishClickListener implements View.OnClickListener{

	final OpenSourceActivity activity;

	 FinishClickListener(OpenSourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
