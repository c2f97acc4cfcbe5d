package com.renravan.android.ffmpegtest;

import android.content.DialogInterface;

final class DialogFinishListener implements DialogInterface.OnCancelListener {
	final VideoActivity activity;

	DialogFinishListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		// Cancelling the dialog closes the owning VideoActivity.
		activity.finish();
	}
}
