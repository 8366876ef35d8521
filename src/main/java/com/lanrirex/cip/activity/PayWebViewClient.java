/*
 * Loads every clicked link in the same WebView and returns true, so navigation stays inside this
 * view.
 */
package com.lanrirex.cip.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {

	final PayWebviewActivity activity;
	
	 PayWebViewClient( PayWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
