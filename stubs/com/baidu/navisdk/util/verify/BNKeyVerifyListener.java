/*
 * Stand-in for the Baidu navigation SDK's key check listener: BNaviEngineManager reports the
 * outcome of the navigation key check to it.
 */
package com.baidu.navisdk.util.verify;

public interface BNKeyVerifyListener {
	void onVerifySucc();

	void onVerifyFailed(int code, String message);
}
