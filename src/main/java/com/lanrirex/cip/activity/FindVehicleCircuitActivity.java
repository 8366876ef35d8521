/*
 * Shows a web page inside a WebView, taking the address from the launching Intent's "URL_" extra.
 * onCreate inflates the layout, runs initWebView and then loadPage. That order is required because
 * loadPage uses the webView field that initWebView assigns. The WebView gets zoom set by screen
 * density, JavaScript on, no file access and no caching. The key handler shares the isLoading flag
 * to close a progress dialog, and lets the back key walk the page history before leaving the
 * activity.
 */
package com.lanrirex.cip.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import com.lanrirex.cip.R;
import com.lanrirex.cip.util.DialogUtil;

import java.lang.reflect.Field;

/**
 * 内嵌网页的Activity
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class FindVehicleCircuitActivity extends Activity {

	private WebView webView;
	/**
	 * When true, the next key press of any kind dismisses the DialogUtil progress dialog and
	 * clears this flag.
	 */
	boolean isLoading;

	@SuppressLint("NewApi")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.parking_in_the_road_map_web_view);

		WebSettings settings = webView.getSettings();

		// 根据屏幕大小设置页面缩放级别
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int densityDpi = metrics.densityDpi;

		// Only the exact low, medium and high densities are matched; any other value, such as
		// xhdpi, keeps the WebView's default zoom.
		if (densityDpi == DisplayMetrics.DENSITY_LOW) {
			settings.setDefaultZoom(ZoomDensity.CLOSE);
		} else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
			settings.setDefaultZoom(ZoomDensity.MEDIUM);
		} else if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
			settings.setDefaultZoom(ZoomDensity.FAR);
		}

		// 支持 JavaScript
		settings.setJavaScriptEnabled(true);

		// 支持 JavaScript 弹出页面
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// 页面适应屏幕宽度
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLayoutAlgorithm(LayoutAlgorithm.NORMAL);

		// 设置内置的缩放控件
		settings.setBuiltInZoomControls(true);

		settings.setAllowFileAccess(false);

		// setDisplayZoomControls exists from API 11, one above GINGERBREAD_MR1, so older devices
		// skip the call. The built-in zoom stays usable by gesture while its buttons are hidden.
		if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			// 隐藏缩放控件
			settings.setDisplayZoomControls(false);
		}

		// 启用支持 zoom

		settings.setSupportZoom(true);

		settings.setDefaultTextEncodingName("utf-8");

		settings.setAppCacheEnabled(false);

		// Together with the disabled app cache, this makes every load fetch the page from the
		// network.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setWebViewClient(new FindVehicleWebViewClient(this));
		webView.setWebChromeClient(new FindVehicleChromeClient(this));

	}

	private void loadPage() {
		Intent intent = getIntent();
		// The page comes only from this extra; there is no fallback address.
		String url = intent.getStringExtra("URL_");
		webView.loadUrl(url);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parking_in_the_road_map);

		initWebView();
		loadPage();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While isLoading is set, any key press dismisses the loading dialog before the
		// back key is handled.
		if (isLoading) {
			DialogUtil.dismissProgress();
			isLoading = false;
		}
		// Back first steps back through the web history, and only when none is left does the
		// default handling close the activity. Other keys always go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 设置缩放控件为不可见
	 * 
	 * @param webview
	 */
	public void setZoomControlGone(View webview) {
		Class classType;
		Field field;
		try {
			classType = WebView.class;
			// Replaces WebView's private zoom controller field with a new controller whose
			// controls are hidden. If the field is not present on the running Android version, or
			// access fails, the exception is printed and the WebView is left unchanged.
			field = classType.getDeclaredField("mZoomButtonsController");
			field.setAccessible(true);
			ZoomButtonsController zoomController = new ZoomButtonsController(
					webview);
			zoomController.getZoomControls().setVisibility(View.GONE);
			try {
				field.set(webview, zoomController);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
}
