/*
 * Receiver tied to one BaseActivity: any broadcast it receives finishes that activity, whatever
 * the intent carries.
 */
package com.lanrirex.cip.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Activity broadcast receiver
 */
class FinishReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}

	FinishReceiver(BaseActivity activity) {
		this.activity = activity;
	}
}
