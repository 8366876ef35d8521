package com.lanrirex.cip;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.lanrirex.cip.util.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: the location fix, the location client, the map manager and the image loader
 * that every screen shares.
 */
public class MyApplication extends Application {

	private static MyApplication instance;

	/** Screen width in pixels, set by CommonUtils.logScreenMetrics. */
	public static int retryCount;
	public static int sdkInt = Build.VERSION.SDK_INT;
	public static int sdkVersion = Build.VERSION.SDK_INT;
	/** City of the last location fix; the weather is asked for it. */
	public static String currentCity;
	/** Hidden key that the weather request appends. */
	public static String secretKey = "";

	public LocationInfo locationInfo = new LocationInfo();
	public LocationClient locationClient;
	public BMapManager mapManager;
	public DisplayImageOptions displayOptions;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so getInstance returns this app to every screen from here on.
		instance = this;
		// One client for the whole app; screens call start and requestLocation on it, and
		// stopLocation stops it.
		locationClient = new LocationClient(this);
		// Every fix from this client lands in locationInfo through AppLocationListener.
		locationClient.registerLocationListener(new AppLocationListener(this));
		// ImageLoader must be initialised before any screen loads an image through it.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// Shared options: images are cached both in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	public void stopLocation() {
		// Guarded, so a client that was never started or is already stopped is left alone.
		if (locationClient.isStarted()) {
			locationClient.stop();
		}
	}

	/** Closes every screen that listens for the finish broadcast (see BaseActivity). */
	public void finishAllActivities() {
		// A local broadcast reaches only receivers in this process.
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BaseActivity.ACTION_FINISH));
	}
}
