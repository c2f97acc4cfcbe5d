package com.renravan.android.server;

import android.media.MediaPlayer;

/**
 * 一首播放完毕后按播放模式播放下一首。
 */
public class CompletionListener implements MediaPlayer.OnCompletionListener {
	final MediaMP3Server service;

	public CompletionListener(MediaMP3Server service) {
		this.service = service;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (service.playList.size() != 0) {
			service.playNext();
		}
	}
}
