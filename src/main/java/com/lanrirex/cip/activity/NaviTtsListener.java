/*
 * Supplies speech output to the navigation SDK for MapNaviActivity by forwarding state queries and
 * text playback to BNTTSPlayer. The phone-call start and end callbacks are empty.
 */
package com.lanrirex.cip.activity;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

class NaviTtsListener implements IBNTTSPlayerListener {
	final MapNaviActivity activity;

	NaviTtsListener(MapNaviActivity naviActivity) {
		activity = naviActivity;
	}

	@Override
	public int getTTSState() {
		return BNTTSPlayer.getTTSState();
	}

	@Override
	public void phoneCalling() {
	}

	@Override
	public void phoneHangUp() {
	}

	@Override
	public int playTTSText(String text, int flag) {
		return BNTTSPlayer.playTTSText(text, flag);
	}

}
