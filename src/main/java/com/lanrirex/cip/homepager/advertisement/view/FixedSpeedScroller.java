package com.lanrirex.cip.homepager.advertisement.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Scroller;

/**
 * ViewPager播放的速度调整实体类，使用固定的滚动时长
 */
@SuppressLint("NewApi")
public class FixedSpeedScroller extends Scroller {

	/**
	 * Scroll time in milliseconds.
	 */
	private int duration = 1000;

	public FixedSpeedScroller(Context context) {
		super(context);
	}

	/**
	 * Both overloads drop the caller's duration, so every scroll takes exactly 1000 ms.
	 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		// Ignore received duration, use fixed one instead
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Ignore received duration, use fixed one instead
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
