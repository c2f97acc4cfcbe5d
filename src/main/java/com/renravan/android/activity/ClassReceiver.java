/*
 * Receives playback broadcasts for the class-list screen and routes them by the integer in the
 * "action" extra to the activity's musicList helper. Action 1 is forwarded whole. Actions 2, 3 and
 * 4 also update the presenter's collect state for the list id carried in the intent.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ClassReceiver extends BroadcastReceiver {

	final MusicAndClass activity;

	ClassReceiver(final MusicAndClass musicandclass) {
		super();
		activity = musicandclass;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		// The action extra is a numeric string; a missing or non-numeric value makes
		// Integer.valueOf throw, and values other than 1 to 4 are ignored.
		final int currentState = Integer.valueOf(intent
				.getStringExtra("action"));

		switch (currentState) {
		case 1:
			
			activity.musicList.handleBroadcast(intent);
			break;
		case 2:
			
			activity.musicList.onPlaybackUpdate(intent);
			if (activity.presenter != null) {
				// An intent without "listid" yields -1, which is passed on unchanged; actions 2
				// and 3 pass true for that id.
				final long cid = intent.getLongExtra("listid", -1L);
				activity.presenter.updateCollect(true, cid);
			}
			
			break;

		case 3:
			
			activity.musicList.showPlaying();
			if (activity.presenter != null) {
				final long cid = intent.getLongExtra("listid", -1L);
				activity.presenter.updateCollect(true, cid);
			}
			break;
		case 4:
			
			activity.musicList.showPaused();
			if (activity.presenter != null) {
				final long cid = intent.getLongExtra("listid", -1L);
				// Only the paused action passes false.
				activity.presenter.updateCollect(false, cid);
			}
			break;

		}
	}

}
