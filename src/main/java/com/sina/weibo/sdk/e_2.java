/*
 * Looks up the entry for key b through d_2, waits on a.e until the f callback has counted it down,
 * then acts on the result a.f. a.h_3 is set in finally, so it becomes true even after an
 * interrupt.
 */
package com.sina.weibo.sdk;

import android.text.TextUtils;
import android.util.Pair;

import java.io.File;

/**
 * This class is used to load the resource on the background.
 */
class e_2 implements Runnable {
	
	private final String b;
	
	final d_2 a;
	
	e_2(d_2 cache, String key) {
		this.a = cache;
		this.b = key;
	}
	
	@Override
	public void run() {
		Pair<Integer, File> src = d_2.c(a.c, b);
		try {
			a.e.await();
			if (a.f != null && a.f.a()) {
				String url = a.f.b;
				String name = a.f.a;
				
				// d_2.d is considered only when no local file exists or its number is below a.f.c;
				// otherwise the existing file path is passed to d_2.c.
				if (src == null || src.second == null || src.first < a.f.c) {
					if (com.sina.weibo.sdk.e.h.b(a.c) && !TextUtils.isEmpty(url)) {
						d_2.d(a.c, name, url);
					}
				} else {
					d_2.c(a.c, name, src.second.getAbsolutePath());
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			a.h_3 = true;
		}
	};
}
