/*
 * Stand-in for the Baidu location SDK's client. The SDK is a location device and is not rebuilt:
 * this client reports what Android's LocationManager knows, with province, city and district from
 * Android's Geocoder, so a run or a test sets the place through Android. Fixes reach the listeners
 * on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
	private final Context context;
	private final LocationManager manager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final LocationListener updates = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			report(location);
		}
	};

	public LocationClient(Context context) {
		this.context = context;
		this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		for (String provider : manager.getProviders(true)) {
			manager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
		}
		requestLocation();
	}

	public void stop() {
		started = false;
		manager.removeUpdates(updates);
	}

	/** Reports the newest fix Android knows, if the client is started. */
	public void requestLocation() {
		if (!started) {
			return;
		}
		Location newest = null;
		for (String provider : manager.getProviders(true)) {
			Location last = manager.getLastKnownLocation(provider);
			if (last != null && (newest == null || last.getTime() > newest.getTime())) {
				newest = last;
			}
		}
		if (newest != null) {
			final Location fix = newest;
			handler.post(new Runnable() {
				@Override
				public void run() {
					report(fix);
				}
			});
		}
	}

	private void report(Location fix) {
		String province = null, city = null, district = null;
		try {
			List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
			if (found != null && !found.isEmpty()) {
				province = found.get(0).getAdminArea();
				city = found.get(0).getLocality();
				district = found.get(0).getSubLocality();
			}
		} catch (Exception e) {
			// No address: the fix still reports its position.
		}
		BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), province, city, district,
				fix.getAccuracy(), fix.getBearing());
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}
}
