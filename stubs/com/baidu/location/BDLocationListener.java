/*
 * Stand-in for the Baidu location SDK's listener interface (the SDK is a location device and is
 * not rebuilt; see LocationClient).
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
