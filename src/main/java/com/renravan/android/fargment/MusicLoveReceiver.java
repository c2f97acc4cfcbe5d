package com.renravan.android.fargment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Play state broadcasts for MusicLoveFragment, dispatched on "action" as activity.MusicLoveReceiver
 * does for MusicLove: the mini player bar follows every state, the list marks the playing song.
 */
final class MusicLoveReceiver extends BroadcastReceiver {
	final MusicLoveFragment owner;

	MusicLoveReceiver(MusicLoveFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getStringExtra("action");
		// Other broadcasts on the same action (a "state" such as BROAD_MY_TABLE) carry no "action".
		if (action == null)
			return;
		switch (Integer.valueOf(action)) {
		case 1:
			owner.actionMenu.handleBroadcast(intent);
			break;
		case 2:
			owner.actionMenu.onPlaybackUpdate(intent);
			owner.setActionMusicState(intent);
			break;
		case 3:
			owner.actionMenu.showPlaying();
			owner.setActionMusicState(intent);
			break;
		case 4:
			owner.actionMenu.showPaused();
			break;
		}
	}
}
