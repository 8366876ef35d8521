/*
 * Callback for one page's image load: a bitmap that arrives is set on that page's ImageView, while
 * a null bitmap leaves the loading placeholder showing.
 */
package com.lanrirex.cip.homepager.advertisement.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanrirex.cip.view.ImageLoadListener;

/**
 * 图片异步加载的Listener
 */
class ImageViewBitmapListener implements ImageLoadListener {
	final BannerPagerAdapter adapter;

	private final ImageView imageView;

	ImageViewBitmapListener(BannerPagerAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String imgUrl) {
		// 进行非空判断
		if (imageView != null && bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
