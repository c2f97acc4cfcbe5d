/*
 * Forwards two message codes to the download screen's first page: one reloads its download list,
 * the other toggles its edit mode; any other code is ignored.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler {
	
	final MusicDownload activity;

	DownloadHandler(final MusicDownload musicdownload) {
		super();
		activity = musicdownload;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 67982710:
			activity.download1.loadDownloads();
			break;
		case 129827638:
			activity.download1.toggleEditMode();
			break;
		}
	}
}
