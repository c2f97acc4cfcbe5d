/*
 * Finishes its VideoActivity_S when a dialog is cancelled; the track callback's error dialog uses
 * it, so dismissing that error closes the screen.
 */
package com.renravan.android.ffmpegtest;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
	final VideoActivity_S activity;

	FinishOnCancelListener(VideoActivity_S activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		activity.finish();
	}
}
