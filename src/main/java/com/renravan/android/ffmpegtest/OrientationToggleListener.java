/*
 * Click listener that flips VideoActivity_S between portrait and landscape by requesting the
 * opposite of the current orientation.
 */
package com.renravan.android.ffmpegtest;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

final class OrientationToggleListener implements View.OnClickListener {
	final VideoActivity_S activity;

	OrientationToggleListener(VideoActivity_S videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onClick(View view) {
		// Any orientation other than portrait, including undefined, leads to a portrait request;
		// hostActivity is the same activity, so its resources reflect the live configuration.
		if (activity.hostActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			this.activity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			this.activity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
