/*
 * Sets the music stream volume from seekbar progress with flag 0, so no volume panel and no sound;
 * the body is the same as AudioVolumeSeekListener's.
 */
package com.renravan.android.ffmpegtest;

import android.media.AudioManager;
import android.widget.SeekBar;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoActivity_S activity;

	VolumeSeekListener(VideoActivity_S activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromTouch) {
		this.activity.audioManager.setStreamVolume(
				AudioManager.STREAM_MUSIC, progress, 0);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

}
