/*
 * Stand-in for the Baidu navigation SDK's guidance listener (see BNavigator).
 */
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;

public interface IBNavigatorListener {
	void onYawingRequestStart();

	void onYawingRequestSuccess();

	void onPageJump(int page, Object arg);

	void notifyViewModeChanged(int mode);

	void notifyStartNav();

	void notifySensorData(SensorData data);

	void notifyNmeaData(String nmea);

	void notifyLoacteData(LocData data);

	void notifyGPSStatusData(int status);
}
