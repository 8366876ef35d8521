package com.lanrirex.cip.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Calls com.b.a.b.c.b.a with 500 only the first time each URI loads; later loads of the same URI
 * skip it. displayedUris is static, so every instance shares it.
 */
class FadeInImageListener2 extends com.b.a.b.a.m {
	
	static final List displayedUris = Collections.synchronizedList(new LinkedList());
	
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedUris.contains(imageUri);
			if (firstDisplay) {
				com.b.a.b.c.b.a(imageView, 500);
				displayedUris.add(imageUri);
			}
		}
	}

}
