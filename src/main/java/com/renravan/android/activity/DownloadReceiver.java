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
		// A missing or non-numeric "action" throws NumberFormatException.
		final int currentState = Integer.valueOf(intent
				.getStringExtra("action"));
		// Only listLoader reacts here, with no adapter state update. Codes outside 1 to 4 are
		// ignored.
		switch (currentState) {
		case 1:
			activity.listLoader.onDownloading(intent);
			break;
		case 2:
			activity.listLoader.onDownloadPaused(intent);
			break;
		case 3:
			activity.listLoader.onWaiting();
			break;
		case 4:
			activity.listLoader.onDeleted();
			break;
		}
	}

}
