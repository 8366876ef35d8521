/*
 * Timer body run on the scheduler thread: with more than one page and no drag under way, it bumps
 * currentItem and posts to AutoPlayHandler.
 */
package com.lanrirex.cip.homepager.advertisement.view;

/**
 * 图片自动播放任务
 */
class AutoPlayTask implements Runnable {
	final AdBannerView banner;

	@Override
	public void run() {
		synchronized (banner) {
			if (banner.pageViews != null && banner.pageViews.size() > 1) {
				if(!banner.isDragging){
					banner.currentItem = banner.currentItem + 1;
					banner.autoPlayHandler.obtainMessage().sendToTarget();
				}
			}
		}
	}

	AutoPlayTask(AdBannerView banner) {
		this.banner = banner;
	}
}
