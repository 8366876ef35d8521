/*
 * Runs lot queries for MapQueryRoundParkActivity when message 10 arrives after a location fix;
 * other message codes are ignored.
 */
package com.lanrirex.cip.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrirex.cip.AppState;

class ParkQueryHandler extends Handler {
	final MapQueryRoundParkActivity activity;

	ParkQueryHandler(MapQueryRoundParkActivity mapActivity) {
		activity = mapActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10: // 定位成功
			// With no keyword, the position is passed as "longitude,latitude" so lots are looked
			// up around it. With a keyword, the position is empty and the keyword drives the
			// search.
			activity.queryParkingLots(AppState.getUserId(),
					activity.tryOption ? "福建省" : activity.app.locationInfo.province,
					activity.tryOption ? "厦门市" : activity.app.locationInfo.city,
					activity.keywords.equals("") ? (activity.tryOption ? "118.122049,24.474109" : activity.app.locationInfo.longitude
							+ "," + activity.app.locationInfo.latitude) : "", activity.keywords, "");
			break;
		}
	}

}
