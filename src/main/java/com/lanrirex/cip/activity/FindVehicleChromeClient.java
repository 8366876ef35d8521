/*
 * Customises the browser chrome for the vehicle route screen. It replaces JavaScript alerts with a
 * native dialog and leaves confirm, prompt, progress and window closing to the default handling.
 */
package com.lanrirex.cip.activity;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanrirex.cip.R;

class FindVehicleChromeClient extends WebChromeClient {

	final FindVehicleCircuitActivity activity;

	FindVehicleChromeClient(FindVehicleCircuitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		// Returning true tells the WebView the alert is handled here, so the page script waits
		// until JsAlertOkListener confirms the JsResult from the OK button.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(
				R.string.app_name).setMessage(message)
				.setPositiveButton("ok", new JsAlertOkListener(this, result));
		// Back and outside touches can't dismiss the dialog, so OK is the way out and the result
		// is confirmed there.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
}
