/*
 * Stand-in for the QQ SDK's answer listener (QQ sign-in is not rebuilt): a() cancelled,
 * a(d) failed, a(Object) done with a JSONObject.
 */
package com.tencent.tauth;

public interface b {
	void a();

	void a(d error);

	void a(Object response);
}
