package com.zxing.view;

import android.media.MediaPlayer;

/**
 * Rewinds the scan beep once it has played, so the next scan plays it from the start.
 */
final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
	final MipcaActivityCapture activity;

	BeepCompletionListener(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
