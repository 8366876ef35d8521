/*
 * Stand-in for the Baidu navigation SDK's route planning progress view; the stand-in planner
 * never asks for offline data, so the download listener is only kept.
 */
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public class RoutePlanObserver {
	public interface IJumpToDownloadListener {
		void onJumpToDownloadOfflineData();
	}

	private final IJumpToDownloadListener downloadListener;

	public RoutePlanObserver(Activity activity, IJumpToDownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}
}
