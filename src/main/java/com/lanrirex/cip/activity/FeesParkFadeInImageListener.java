package com.lanrirex.cip.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Calls FadeInBitmapDisplayer.animate with 500 only the first time each URI loads; later loads of the same URI
 * skip it. displayedUris is static, so every instance shares it.
 */
class FeesParkFadeInImageListener extends SimpleImageLoadingListener {
	
	static final List displayedUris = Collections.synchronizedList(new LinkedList());
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A failed load records nothing, so a later successful load of the same URI still fades
		// in.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			if (!displayedUris.contains(imageUri)) {
				// The fade lasts 500 ms.
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedUris.add(imageUri);
			}
		}
	}

}
