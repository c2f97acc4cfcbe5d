/*
 * Sets the screen brightness through ScrollUtil from a seekbar's progress; setupViews attaches it
 * to the landscape brightness_seek.
 */
package com.renravan.android.ffmpegtest;

import android.widget.SeekBar;

import com.mivozo.settings.ScrollUtil;

final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoActivity_S activity;

	PlaybackSeekListener(VideoActivity_S videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromTouch) {
		// getProgress() equals the progress argument here, so every change, by touch or by
		// setProgress, is applied.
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
