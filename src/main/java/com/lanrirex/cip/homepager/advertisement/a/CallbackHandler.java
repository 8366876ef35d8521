/*
 * Delivers a finished download to an ImageLoadListener on the thread whose Looper was current when
 * the handler was created, together with the URL it was built for.
 */
package com.lanrirex.cip.homepager.advertisement.a;

import android.graphics.Bitmap;
import android.os.Message;

import com.lanrirex.cip.view.ImageLoadListener;

/**
 * 异步加载完成后回调监听器的Handler
 *
 */
class CallbackHandler extends android.os.Handler {
	private final ImageLoadListener listener;

	private final String url;
	final ImageCache owner;

	CallbackHandler(ImageCache owner, ImageLoadListener listener, String url) {
		this.owner = owner;
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void handleMessage(Message message) {
		listener.onImageLoaded((Bitmap) message.obj, url);
	}
}
