/*
 * Shows the start-up layout and schedules a SplashTask on a Timer to run after 2000 ms. onDestroy
 * cancels that Timer, so a task that has not yet run will not fire once the activity is gone.
 */
package com.lanrirex.cip;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.util.Timer;

/**
 * <code>
 * 应用程序自定义开启动画.
 * </code>
 */
public class StartAnimationActivity extends Activity {

	Handler handler = new SplashHandler(this);
	Timer timer = new Timer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_animation);
		timer.schedule(new SplashTask(this), 2000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}
}
