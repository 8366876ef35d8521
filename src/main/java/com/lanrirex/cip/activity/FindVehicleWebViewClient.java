/*
 * Tracks page loads in the vehicle route WebView. Each page start shows a progress dialog and sets
 * the activity's isLoading flag, and a finish or a load error dismisses the dialog and clears the
 * flag. Followed links open in the same WebView.
 */
package com.lanrirex.cip.activity;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lanrirex.cip.util.DialogUtil;

class FindVehicleWebViewClient extends WebViewClient {
	final FindVehicleCircuitActivity activity;

	FindVehicleWebViewClient(FindVehicleCircuitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		DialogUtil.dismissProgress();
		activity.isLoading = false;
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		DialogUtil.showProgress(activity, "数据正在加载中...");
		activity.isLoading = true;
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// An error also toasts a retry message, and if onPageFinished follows it repeats the same
		// clean-up without harm.
		Toast.makeText(activity, "加载失败,请重新尝试!", Toast.LENGTH_SHORT).show();
		DialogUtil.dismissProgress();
		activity.isLoading = false;
	}

	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		return super.shouldOverrideKeyEvent(view, event);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the link here and returning true keeps the navigation inside this WebView.
		view.loadUrl(url);
		return true;
	}
}
