/*
 * Moves the banner's pager, with a smooth scroll, to the currentItem that AutoPlayTask has already
 * incremented.
 */
package com.lanrirex.cip.homepager.advertisement.view;

import android.os.Handler;
import android.os.Message;

/**
 * 图片自动播放Handler
 */
class AutoPlayHandler extends Handler {
	final AdBannerView banner;

	AutoPlayHandler(AdBannerView banner) {
		this.banner = banner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		banner.viewPager.setCurrentItem(banner.currentItem, true);

	}
}
