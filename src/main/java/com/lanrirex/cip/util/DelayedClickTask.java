package com.lanrirex.cip.util;

import android.view.MotionEvent;

/**
 * 延迟点击的implements Runnable,配合 RevealLayout 实现了延迟的水溅的功能
 */
class DelayedClickTask implements Runnable {
	final RevealLayout layout;

	/*
	 * The MotionEvent that trigger the click
	 */
	public MotionEvent event;

	DelayedClickTask(RevealLayout layout) {
		this.layout = layout;
	}

	/*
	 * Simply launch the click action of the view.
	 */
	@Override
	public void run() {
		// Rechecks that the view is still enabled and that the release point lies inside it, so
		// lifting the finger outside gives no click.
		if (layout.touchedView != null && layout.touchedView.isEnabled()) {
			int x = (int) this.event.getRawX();
			int y = (int) this.event.getRawY();
			if (layout.isTouchInside(layout.touchedView, x, y))
				layout.touchedView.performClick();
		}
	}
}
