package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.lanrirex.cip.R;
import com.lanrirex.cip.util.CommonUtils;

import java.util.Timer;

/**
 * Splash screen. Its start-up work is pollTask, run through handler.
 */
public class StartAnimationActivity extends Activity {

	Handler splashHandler = new SplashHandler(this);
	Handler handler = new Handler();
	Runnable pollTask = new SplashPollRunnable(this);
	Timer timer = new Timer();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_animation);
		// Posted rather than called, so the task runs after onCreate returns.
		handler.post(pollTask);
		CommonUtils.logScreenMetrics(this);
	}

	/**
	 * 按下返回键时取消启动任务并关闭启动画面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// The pending task is removed before finishing, so it cannot run once the splash
			// screen is gone; the timer is cancelled too, so a jump it holds cannot fire either.
			handler.removeCallbacks(pollTask);
			timer.cancel();
			StartAnimationActivity.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
