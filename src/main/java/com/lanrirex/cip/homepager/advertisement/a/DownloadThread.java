/*
 * Background thread that downloads one URL through its ImageCache, stores the result in memory and
 * posts a Bitmap to the handler as message 0.
 */
package com.lanrirex.cip.homepager.advertisement.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.lanrirex.cip.R;

class DownloadThread extends Thread {

	private final String url;
	private final Handler handler;
	final ImageCache owner;

	DownloadThread(ImageCache owner, String url, Handler handler) {
		this.owner = owner;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			Bitmap downloaded = owner.downloadBitmap(url);
			owner.putBitmap(url, downloaded);
			Bitmap bitmap;

			// A failed download posts the launcher icon instead; that fallback is not cached, so
			// the next load retries; if anything throws, no message is sent.
			if (downloaded == null) {
				bitmap = BitmapFactory.decodeResource(
						owner.context.getResources(),R.drawable.ic_launcher);
			} else {
				bitmap = downloaded;
			}
			Message message = handler.obtainMessage(0, bitmap);
			handler.sendMessage(message);
		} catch (Exception e) {
		}

	}
}
