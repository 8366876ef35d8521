package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's listener (see UmengUpdateAgent). status: 0 a newer version,
 * 1 no update, 3 time-out.
 */
public interface UmengUpdateListener {

	void onUpdateReturned(int status, UpdateResponse response);
}
