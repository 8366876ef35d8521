package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng update SDK (an update check service). forceUpdate asks the server that
 * the setting cip.server names, GET {cip.server}/update?versionCode=N with the app's versionCode
 * (stubservice.StubService answers it), then on the main thread offers a newer version in a dialog
 * and tells the listener: 0 a newer version, 1 no update, 3 time-out (no answer, or cip.server
 * unset). It downloads and installs nothing.
 */
public class UmengUpdateAgent {
	private static UmengUpdateListener listener;

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void forceUpdate(final Context context) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				UpdateResponse response = null;
				try {
					int code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
					HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("cip.server")
							+ "/update?versionCode=" + code).openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					JSONObject o = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
					response = new UpdateResponse("Yes".equals(o.getString("update")), o.optString("versionName"),
							o.optString("updateLog"));
				} catch (Exception e) {
					// no answer: time-out
				}
				final UpdateResponse answer = response;
				main.post(new Runnable() {
					@Override
					public void run() {
						report(context, answer);
					}
				});
			}
		}.start();
	}

	private static void report(Context context, UpdateResponse response) {
		int status = response == null ? 3 : response.hasUpdate ? 0 : 1;
		if (status == 0) {
			// Only a dismiss button: the stub cannot update, while Umeng's own dialog also offers
			// to download the new version.
			new AlertDialog.Builder(context).setTitle("发现新版本 " + response.version)
					.setMessage(response.updateLog).setPositiveButton("以后再说", null).show();
		}
		if (listener != null) {
			listener.onUpdateReturned(status, response);
		}
	}
}
