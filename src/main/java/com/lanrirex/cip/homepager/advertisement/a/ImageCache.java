/*
 * Memory-cached bitmap loading: a hit is returned synchronously, a miss starts a DownloadThread
 * whose result reaches the listener through a CallbackHandler.
 */
package com.lanrirex.cip.homepager.advertisement.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.lanrirex.cip.view.ImageLoadListener;

/**
 * 图片缓存的实现类
 */
public class ImageCache {
	
	// 使用lrucache缓存
	private android.support.v4.util.LruCache memoryCache;
	
	Context context;

	public ImageCache(Context context) {
		this.context = context;
		// 初始化缓存
		int size = (int) Runtime.getRuntime().maxMemory() / 4;
		memoryCache = new BitmapMemoryCache(this,size);
	}


	// 从网络中下载
	public Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapDownloader.download(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * On a hit the listener is not called; on a miss null is returned and each call starts its own
	 * thread, even for a URL already being fetched.
	 */
	public Bitmap loadBitmapAsync(String url, ImageLoadListener listener) {
		Bitmap bitmap = null;

		if (getBitmap(url) != null) {
			bitmap = getBitmap(url);
		} else {
			Handler handler = new CallbackHandler(this, listener, url);

			new DownloadThread(this, url, handler).start();
		}
		return bitmap;
	}

	public void putBitmap(String url, Bitmap bitmap) {
		// Only the first non-null bitmap per URL is stored.
		if (getBitmap(url) == null && bitmap != null) {
			memoryCache.put(url, bitmap);
		}
	}

	public Bitmap getBitmap(String url) {
		return (Bitmap) memoryCache.get(url);
	}

}
