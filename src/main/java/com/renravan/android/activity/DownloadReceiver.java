/*
 * Routes playback broadcasts for the download screen to its listHelper by the integer in the
 * "action" extra, with no collect-state updates.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DownloadReceiver extends BroadcastReceiver {

	final MusicDownload activity;

	DownloadReceiver(final MusicDownload musicdownload) {
		super();
		activity = musicdownload;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		// A missing or non-numeric action makes Integer.valueOf throw; values outside 1 to 4 are
		// ignored.
		final int currentState = Integer.valueOf(intent
				.getStringExtra("action"));
		switch (currentState) {
		case 1:
			activity.listHelper.handleBroadcast(intent);
			break;
		case 2:
			activity.listHelper.onPlaybackUpdate(intent);
			break;
		case 3:
			activity.listHelper.showPlaying();
			break;
		case 4:
			activity.listHelper.showPaused();
			break;
		}
	}

}
