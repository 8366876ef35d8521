/*
 * Applies a new real-time reply: message 10 from RealTimeInfoCallback loads the node image into
 * the status view with the app's display options and refreshes the list. Other messages are
 * ignored.
 */
package com.lanrirex.cip.activity;

import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 *@描述:ParkingRealTimeMessageActivity页面的handler消息处理器
 */
class RealTimeMessageHandler extends Handler{

	final ParkingRealTimeMessageActivity activity;

	 RealTimeMessageHandler(ParkingRealTimeMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 10:
				ImageLoader.getInstance().displayImage(activity.realTimeInfo.getNodeImage(), activity.statusImage,	activity.app.displayOptions);
				activity.adapter.notifyDataSetChanged();
		}
	}

}
