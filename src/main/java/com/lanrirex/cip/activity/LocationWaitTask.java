/*
 * Polled by a Timer until LocationReceiver has stored a position in dataSource; Double.MIN_VALUE
 * and 0 both count as unset. It then posts message 10, which ParkQueryHandler treats as a
 * successful fix, and cancels itself so this happens once.
 */
package com.lanrirex.cip.activity;

import java.util.TimerTask;

/**
 * 等待定位结果，定位成功后通知界面查询车场
 */
class LocationWaitTask extends TimerTask {
	final MapQueryRoundParkActivity activity;

	LocationWaitTask(MapQueryRoundParkActivity mapActivity) {
		activity = mapActivity;
	}

	@Override
	public void run() {
		if (activity.dataSource.latitude != Double.MIN_VALUE && activity.dataSource.longitude != Double.MIN_VALUE
				&& activity.dataSource.latitude != 0 && activity.dataSource.longitude != 0) {
			activity.uiHandler.sendEmptyMessage(10);
			this.cancel();
		}
	}
}
