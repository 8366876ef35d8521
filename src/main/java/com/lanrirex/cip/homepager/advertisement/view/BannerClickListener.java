/*
 * Click listener that the adapter sets on each page image, holding a reference to that adapter.
 */
package com.lanrirex.cip.homepager.advertisement.view;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
	final BannerPagerAdapter adapter;

	@Override
	public void onClick(View v) {
	}

	BannerClickListener(BannerPagerAdapter adapter) {
		this.adapter = adapter;
	}
}
