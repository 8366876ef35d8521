/*
 * Registers a local broadcast receiver in onCreate and unregisters it in onDestroy, so each
 * instance listens only while it exists. Subclasses must call super in both methods.
 */
package com.lanrirex.cip.util;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * An activity that finishes when MyApplication.finishAllActivities sends ACTION_FINISH.
 */
public class BaseActivity extends Activity {
	public static final String ACTION_FINISH = "com.lanrirex.cip.FINISH";

	private FinishReceiver finishReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finishReceiver = new FinishReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter(ACTION_FINISH));
	}

	@Override
	protected void onDestroy() {
		// Unregistering here pairs with the registration in onCreate, so the manager holds no
		// destroyed activity.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
		super.onDestroy();
	}
}
