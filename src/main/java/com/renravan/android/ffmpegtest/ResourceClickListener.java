/*
 * Click listener for one related-video row built by showVideoInfo: it hands its ResourceItem to a
 * StartPlayView and then finishes the current VideoActivity_S.
 */
package com.renravan.android.ffmpegtest;

import android.os.Message;
import android.view.View;

import com.renravan.android.request.ResourceItem;
import com.renravan.android.ui.StartPlayView;

final class ResourceClickListener implements View.OnClickListener {

	private final ResourceItem videoInfo;
	final VideoActivity_S videoActivity;

	ResourceClickListener(VideoActivity_S videoActivity, ResourceItem item) {
		this.videoActivity = videoActivity;
		videoInfo = item;
	}

	@Override
	public final void onClick(View view) {
		StartPlayView startPlayView = new StartPlayView(
				videoActivity.getApplicationContext(), view, videoInfo);
		// Type 13 calls start() directly; any other type posts the item to StartPlayView's handler
		// with the same message code that MediaInfoHandler reacts to.
		if (videoInfo.type == 13) {
			startPlayView.start();
		} else {
			Message message = new Message();
			message.what = 14398276;
			message.obj = videoInfo;
			startPlayView.handler.sendMessage(message);
		}
		videoActivity.finish();
	}
}
