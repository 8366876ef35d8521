package com.lanrirex.cip.view;

import android.graphics.Bitmap;

/**
 * Told when an image loaded in the background is ready.
 */
public interface ImageLoadListener {

	/**
	 * The URL comes with the bitmap, so one listener can tell several loads apart.
	 */
	void onImageLoaded(Bitmap bitmap, String imgUrl);
}
