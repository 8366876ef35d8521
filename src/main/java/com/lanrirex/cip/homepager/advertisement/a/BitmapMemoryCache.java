/*
 * Sizes entries by their pixel bytes, so the constructor's maximum is a byte budget for LRU
 * eviction.
 */
package com.lanrirex.cip.homepager.advertisement.a;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * ImageCache的内存缓存：按url保存Bitmap，按字节数计算大小
 */
class BitmapMemoryCache extends LruCache<String, Bitmap> {
	final ImageCache owner;

	BitmapMemoryCache(ImageCache owner, int maxBytes) {
		super(maxBytes);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String url, Bitmap bitmap) {
		// For example, 100 rows of 400 bytes count as 40,000.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
