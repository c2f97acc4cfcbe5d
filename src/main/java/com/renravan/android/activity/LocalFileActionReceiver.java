/*
 * Routes playback broadcasts for the local-file screen by the integer in the "action" extra. Every
 * handled action reaches listHelper, while actions 2 and 3 also hand the intent to
 * scanHelper.handleAction.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LocalFileActionReceiver extends BroadcastReceiver {

	final MusicLocalFile activity;

	LocalFileActionReceiver(final MusicLocalFile musiclocalfile) {
		super();
		activity = musiclocalfile;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final int currentState = Integer.valueOf(intent
				.getStringExtra("action"));

		switch (currentState) {
		case 1:
			activity.listHelper.handleBroadcast(intent);
			break;
		case 2:
			activity.listHelper.onPlaybackUpdate(intent);
			// Only actions 2 and 3 reach the scan helper; 1 and 4 go to listHelper alone.
			activity.scanHelper.handleAction(intent);
			break;
		case 3:
			activity.listHelper.showPlaying();
			activity.scanHelper.handleAction(intent);
			break;
		case 4:
			activity.listHelper.showPaused();
			break;
		}
	}

}
