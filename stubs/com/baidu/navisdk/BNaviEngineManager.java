/*
 * Stand-in for the Baidu navigation SDK's engine manager. The navigation engine is not rebuilt:
 * initEngine prepares the engine's data folder and reports start, then success (or failure when
 * the folder cannot be used) to the listener it is given. The key check needs Baidu's key server,
 * which has no stand-in, so it always reports failure.
 */
package com.baidu.navisdk;

import android.content.Context;

import com.baidu.navisdk.util.verify.BNKeyVerifyListener;

import java.io.File;

public class BNaviEngineManager {
	private static final BNaviEngineManager instance = new BNaviEngineManager();

	public interface NaviEngineInitListener {
		void engineInitStart();

		void engineInitSuccess();

		void engineInitFail();
	}

	public static BNaviEngineManager getInstance() {
		return instance;
	}

	public void initEngine(Context context, String dataDir, NaviEngineInitListener listener, BNKeyVerifyListener verifyListener) {
		listener.engineInitStart();
		File dir = dataDir == null ? null : new File(dataDir, "BaiduNavi");
		if (dir != null && (dir.isDirectory() || dir.mkdirs()) && dir.canWrite()) {
			listener.engineInitSuccess();
		} else {
			listener.engineInitFail();
		}
		verifyListener.onVerifyFailed(-1, "no key server");
	}
}
