/*
 * Dialog cancel listener holding a VideoActivity_S; its body matches FinishOnCancelListener, so
 * either can be passed to setOnCancelListener.
 */
package com.renravan.android.ffmpegtest;

import android.content.DialogInterface;

final class DialogFinishListener implements DialogInterface.OnCancelListener {
	final VideoActivity_S activity;

	DialogFinishListener(VideoActivity_S videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		// Cancelling the dialog closes the owning VideoActivity_S.
		activity.finish();
	}
}
