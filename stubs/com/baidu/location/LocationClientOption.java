/*
 * Stand-in for the Baidu location SDK's options (see LocationClient). Only the scan span is used:
 * it is the interval of the updates that LocationClient asks Android for.
 */
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	int scanSpan = 1000;

	public void setOpenGps(boolean openGps) {
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean needAddress) {
	}

	public void setNeedDeviceDirect(boolean needDirect) {
	}

	public void setProdName(String prodName) {
	}
}
