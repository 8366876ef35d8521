/*
 * Stand-in for the Weibo SDK's authorisation listener (Weibo sign-in is not rebuilt): a()
 * cancelled, a(Bundle) granted with the token's values, a(c) failed.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface c {
	void a();

	void a(Bundle values);

	void a(com.sina.weibo.sdk.c.c exception);
}
