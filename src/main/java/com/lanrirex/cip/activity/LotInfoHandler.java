/*
 * Applies fetched real-time lot data to the lot information screen on the UI thread.
 */
package com.lanrirex.cip.activity;

import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 *@描述:ParkingLotCurrentInfoActivity页面的handler消息处理器，10：实时信息已取回
 */
class LotInfoHandler extends Handler {

	final ParkingLotCurrentInfoActivity activity;

	LotInfoHandler(ParkingLotCurrentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only code 10 is acted on; other codes are ignored. At that point lotInfo has already
		// been set by LotInfoCallback.
		if (msg.what == 10) {
			ImageLoader.getInstance().displayImage(activity.lotInfo.getNodeImage(), activity.lotImage,
					activity.appInstance.displayOptions);
			// This refresh makes LotInfoGridAdapter re-read the new lotInfo maps.
			activity.gridAdapter.notifyDataSetChanged();
		}
	}
}
