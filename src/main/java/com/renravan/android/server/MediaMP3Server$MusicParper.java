package com.renravan.android.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renravan.android.sql.ActionPlayMusic;

public class MediaMP3Server$MusicParper extends BroadcastReceiver {

	final MediaMP3Server service;

	public MediaMP3Server$MusicParper(MediaMP3Server service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String uri_path = intent.getStringExtra("uriString");
		// Paths that are missing, empty or not in the current playList are ignored, so a broadcast
		// for a replaced list does not load a stale track.
		if (uri_path != null && !"".equals(uri_path) && isInPlayList(uri_path))
			service.initMediaPlayer(uri_path);
	}

	private boolean isInPlayList(String path) {
		if (service.playList == null) {
			return false;
		}
		for (int i = 0; i < service.playList.size(); i++) {
			if (path.equals(((ActionPlayMusic) service.playList.get(i)).getFilepath())) {
				return true;
			}
		}
		return false;
	}

}
