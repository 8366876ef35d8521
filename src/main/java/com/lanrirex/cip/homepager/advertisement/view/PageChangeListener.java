/*
 * Keeps the banner's shared state in step with user swipes. When a drag starts it raises
 * isDragging, which makes AutoPlayTask skip its ticks, and on idle it copies the pager's settled
 * position into currentItem. During a drag, onPageScrolled steps currentItem by comparing position
 * with lastItem, restarts the timer so that its first tick comes 1 second later, and clears
 * isDragging. onPageSelected highlights the dot of the selected ad.
 */
package com.lanrirex.cip.homepager.advertisement.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanrirex.cip.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final AdBannerView banner;

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_DRAGGING:
			banner.isDragging = true;
			break;
		case ViewPager.SCROLL_STATE_IDLE:
			banner.isSettled = true;
			// The page it settled on, also when a swipe was let go back onto the same page.
			banner.currentItem = banner.viewPager.getCurrentItem();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (position != 0) {
			if (position < banner.lastItem && banner.isDragging) {
				banner.stopAutoPlay();
				banner.currentItem--;
			} else if (position >= banner.lastItem && banner.isDragging) {
				banner.stopAutoPlay();
				banner.currentItem++;
			}

		}
		banner.lastItem = position;

		if (banner.isDragging)
			banner.startAutoPlay();

		banner.isDragging = false;

	}

	@Override
	public void onPageSelected(int position) {
		if (position >= banner.pageViews.size()) {
			// With 3 ads, virtual position 100 lights dot 1, matching pageViews.get(100 % 3).
			position = position % banner.indicatorViews.size();

			if (position < 0) {
				position = banner.indicatorViews.size() - 1;
			}
		}
		// 设置底部小点选中状态
		for (int i = 0; i < banner.indicatorViews.size(); i++) {
			if (i == position) {
				((View) banner.indicatorViews.get(i))
						.setBackgroundResource(R.drawable.indicatorfocus); // 要更改颜色，可以在这里修改图片
			} else {
				((View) banner.indicatorViews.get(i))
						.setBackgroundResource(R.drawable.indicatormove); // 要更改颜色，可以在这里修改图片
			}
		}
	}

	PageChangeListener(AdBannerView banner) {
		this.banner = banner;
	}
}
