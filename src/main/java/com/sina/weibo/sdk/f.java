/*
 * Request listener for d_2: success stores the reply as a.f, wrapped in g, while an error is
 * logged and leaves a.f unchanged. Both paths count down a.e, releasing the wait in e_2.run.
 */
package com.sina.weibo.sdk;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Callback for the resource info request.
 */
class f implements com.sina.weibo.sdk.net.RequestListener {
	
	final d_2 a;
	
	f(d_2 cache) {
		this.a = cache;
	}
	
	@Override
	public void onWeiboException(WeiboException e) {
		com.sina.weibo.sdk.e.f.a(d_2.b, "requestNotificationInfo WeiboException Msg : " + e.getMessage());
		a.e.countDown();
	}
	
	@Override
	public void onComplete(String response) {
		a.f = new g(response);
		a.e.countDown();
	}
}
