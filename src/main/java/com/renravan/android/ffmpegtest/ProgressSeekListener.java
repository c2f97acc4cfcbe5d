/*
 * Sets the screen brightness through ScrollUtil whenever the seekbar moves; the body is the same
 * as PlaybackSeekListener's.
 */
package com.renravan.android.ffmpegtest;

import android.widget.SeekBar;

import com.mivozo.settings.ScrollUtil;

final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoActivity_S activity;

	ProgressSeekListener(VideoActivity_S videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar,
			int progress, boolean fromUser) {
		// Changes made by setProgress arrive with fromUser false but are applied too, since that
		// flag is not checked.
		ScrollUtil.setBrightness(this.activity,
				seekBar.getProgress());
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
