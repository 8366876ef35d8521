package com.a.a.e.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for ZXing's inactivity timer (unpublished): it closes the scanning screen after five
 * minutes without a scan. a() restarts the wait, b() stops it.
 */
public final class g {

	private static final long WAIT_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable finish;

	public g(final Activity activity) {
		finish = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		a();
	}

	public void a() {
		handler.removeCallbacks(finish);
		handler.postDelayed(finish, WAIT_MS);
	}

	public void b() {
		handler.removeCallbacks(finish);
	}
}
