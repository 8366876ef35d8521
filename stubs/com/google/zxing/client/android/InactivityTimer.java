package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for ZXing's inactivity timer (unpublished): it closes the scanning screen after five
 * minutes without a scan. onActivity() restarts the wait, shutdown() stops it.
 */
public final class InactivityTimer {

	private static final long WAIT_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable finish;

	public InactivityTimer(final Activity activity) {
		finish = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		onActivity();
	}

	public void onActivity() {
		handler.removeCallbacks(finish);
		handler.postDelayed(finish, WAIT_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finish);
	}
}
