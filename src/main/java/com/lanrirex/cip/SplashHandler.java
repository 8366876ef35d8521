package com.lanrirex.cip;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanrirex.cip.activity.MainActivity;

/**
 * Opens the main screen once the splash delay is over, and closes the splash screen.
 */
class SplashHandler extends Handler {
	final StartAnimationActivity activity;

	SplashHandler(StartAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// The message content is ignored; any message opens the main screen, and finish takes the
		// splash off the back stack.
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
