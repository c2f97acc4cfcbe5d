/*
 * Click listener that finishes its VideoActivity_S; an exception thrown by finish is printed as a
 * stack trace instead of propagating.
 */
package com.renravan.android.ffmpegtest;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final VideoActivity_S activity;

	CloseClickListener(VideoActivity_S videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onClick(View view) {
		try {
			activity.finish();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
