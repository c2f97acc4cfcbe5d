/*
 * Writes a seekbar's progress straight into the music stream volume of the VideoActivity_S's
 * AudioManager; the tracking callbacks do nothing.
 */
package com.renravan.android.ffmpegtest;

import android.media.AudioManager;
import android.widget.SeekBar;

final class AudioVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoActivity_S activity;

	AudioVolumeSeekListener(VideoActivity_S videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromTouch) {
		// Progress is used as the volume index, and flag 0 asks for no on-screen volume panel and
		// no sound.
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
