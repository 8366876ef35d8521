/*
 * Opens a payment web page in a WebView for an order number, product name and amount passed as
 * intent extras. The three values are URL-encoded into the query string. JavaScript is enabled,
 * PayWebViewClient handles page navigation, and this activity is exposed to page scripts under the
 * name webviewpayresult.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrirex.cip.R;

public class PayWebviewActivity extends Activity
{
	private WebView webView = null;
	private TextView titleView = null;
	private String orderNumber;
	private String productName;
	private String money;
	 
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.pay_web_page);
		orderNumber = this.getIntent().getStringExtra("number");
		productName = this.getIntent().getStringExtra("name");
		money = this.getIntent().getStringExtra("money");
		
		// Uri.encode escapes characters such as spaces, ampersands and non-ASCII text, so a
		// product name cannot split the query. A missing extra makes Uri.encode return null, which
		// is appended as the text null.
		url = "http://alipay.parking.example/alipay/pay/alipayToAndroid.php?out_trade_no=" + Uri.encode(orderNumber) +"&total_fee=" + Uri.encode(money) + "&subject=" + Uri.encode(productName);
		
		Log.i("", url);
		
		webView = (WebView) findViewById(R.id.pagewebView);
		webView.loadUrl(url);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PayWebViewClient(this));
		webView.addJavascriptInterface(this, "webviewpayresult");
	}
}
