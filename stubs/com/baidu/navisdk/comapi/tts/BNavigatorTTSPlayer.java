/*
 * Stand-in for the Baidu navigation SDK's guidance speech hook: it keeps the listener that the
 * guidance would speak through.
 */
package com.baidu.navisdk.comapi.tts;

public class BNavigatorTTSPlayer {
	private static IBNTTSPlayerListener listener;

	public static void setTTSPlayerListener(IBNTTSPlayerListener ttsListener) {
		listener = ttsListener;
	}
}
