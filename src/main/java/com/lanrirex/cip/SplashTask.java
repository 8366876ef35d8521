package com.lanrirex.cip;

import java.util.TimerTask;

/**
 * Runs on the timer's thread and hands the jump to the splash screen's handler.
 */
class SplashTask extends TimerTask {
	final StartAnimationActivity activity;

	SplashTask(StartAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The timer thread does no UI work; it only posts to the handler.
		activity.handler.sendEmptyMessage(0);
	}
}
