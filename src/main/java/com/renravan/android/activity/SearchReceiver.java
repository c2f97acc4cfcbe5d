/*
 * Receives playback broadcasts for the search screen and routes them by the "action" extra to its
 * listLoader. For actions 2 to 4 it also sets the collect state on the adapter, when one exists,
 * for the list id carried in the intent.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SearchReceiver extends BroadcastReceiver {

	final MusicAndSrech activity;

	SearchReceiver(final MusicAndSrech musicandsrech) {
		super();
		activity = musicandsrech;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		// A missing or non-numeric action makes Integer.valueOf throw; values outside 1 to 4 are
		// ignored.
		final int currentState = Integer.valueOf(intent
				.getStringExtra("action"));

		switch (currentState) {
		case 1:
			
			activity.listLoader.handleBroadcast(intent);
			break;
		case 2:
			
			activity.listLoader.onPlaybackUpdate(intent);
			if (activity.adapter != null) {
				// A missing "listid" gives -1, which is passed to the adapter unchanged.
				final long cid = intent.getLongExtra("listid", -1L);
				activity.adapter.updateCollect(true, cid);
			}
			
			break;

		case 3:
			
			activity.listLoader.showPlaying();
			if (activity.adapter != null) {
				final long cid = intent.getLongExtra("listid", -1L);
				activity.adapter.updateCollect(true, cid);
			}
			
			break;
		case 4:
			
			activity.listLoader.showPaused();
			
			if (activity.adapter != null) {
				final long cid = intent.getLongExtra("listid", -1L);
				activity.adapter.updateCollect(false, cid);
			}
			break;

		}
	}

}
