/*
 * Connects the player's seek bar to MediaMP3Server. The activity's active flag is set while the
 * user holds the thumb. On release, the progress is sent to the service as a seek request and the
 * player is shown as playing.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.widget.SeekBar;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final MediaPlayerMP3_YiJian activity;

	SeekBarListener(final MediaPlayerMP3_YiJian mediaplayermp3yijian) {
		super();
		activity = mediaplayermp3yijian;
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar,
			final int progress, final boolean fromUser) {
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar arg0) {
		// Cleared again in onStopTrackingTouch once the seek request has been sent.
		activity.active = true;
	}

	@Override
	public final void onStopTrackingTouch(final SeekBar arg0) {
		final Intent intent = new Intent();
		intent.setClass(activity, MediaMP3Server.class);
		intent.putExtra("state", "13576254");
		// The progress is sent as a decimal string under "lengh", e.g. progress 5000 is sent as
		// "5000".
		intent.putExtra("lengh", arg0.getProgress() + "");
		activity.startService(intent);
		activity.active = false;

		// If playback was stopped, the playing flag is set and the button shows its stop-play
		// look, so the next tap goes to pausePlayback through PlayClickListener.
		if (!activity.playing) {
			activity.playButton
					.setBackgroundResource(R.drawable.app_stop_play_selector);
			activity.playing = true;
		}
	}

}
