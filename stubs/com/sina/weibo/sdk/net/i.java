/*
 * Stand-in for the Weibo SDK's request listener (Weibo's servers are not rebuilt): a(String) the
 * answer's JSON text, a(c) failed.
 */
package com.sina.weibo.sdk.net;

public interface i {
	void a(String response);

	void a(com.sina.weibo.sdk.c.c exception);
}
