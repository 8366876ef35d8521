/*
 * Rewinds a finished MediaPlayer to position 0 so the sound can play again; the stored activity is
 * not read here.
 */
package com.lanrirex.cip.activity;

import android.media.MediaPlayer;

/**
 *@描述:声音播放完成时的事件监听处理，回到开头
 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener{

	final ScanningActivityCapture activity;

	 BeepCompletionListener(ScanningActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}

}
