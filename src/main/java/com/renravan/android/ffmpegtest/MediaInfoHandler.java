/*
 * Handler that takes a ResourceItem from a message and starts playback of it in VideoActivity_S.
 */
package com.renravan.android.ffmpegtest;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.ResourceItem;

final class MediaInfoHandler extends Handler {
	final VideoActivity_S activity;

	MediaInfoHandler(VideoActivity_S videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 14398276: {
			// videoInfo must be stored first, because startPlayback reads its fileUrl and
			// showVideoInfo reads its fields; other message codes are ignored.
			activity.videoInfo = ((ResourceItem) message.obj);
			activity.startPlayback();
			activity.showVideoInfo();
			break;
		}
		}
	}
}
