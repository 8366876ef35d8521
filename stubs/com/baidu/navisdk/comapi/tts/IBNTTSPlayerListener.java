/*
 * Stand-in for the Baidu navigation SDK's speech listener (see BNavigatorTTSPlayer).
 */
package com.baidu.navisdk.comapi.tts;

public interface IBNTTSPlayerListener {
	int playTTSText(String text, int flag);

	int getTTSState();

	void phoneCalling();

	void phoneHangUp();
}
