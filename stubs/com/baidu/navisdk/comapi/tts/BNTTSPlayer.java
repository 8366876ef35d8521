/*
 * Stand-in for the Baidu navigation SDK's speech player (a device; nothing is spoken). It reports
 * itself idle (state 0) and every text as played (0).
 */
package com.baidu.navisdk.comapi.tts;

public class BNTTSPlayer {
	public static void initPlayer() {
	}

	public static int getTTSState() {
		return 0;
	}

	public static int playTTSText(String text, int flag) {
		return 0;
	}
}
