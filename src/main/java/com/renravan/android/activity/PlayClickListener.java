/*
 * Toggles the player: pausePlayback when the activity's playing flag is set, otherwise
 * startPlayback.
 */
package com.renravan.android.activity;

import android.view.View;

final class PlayClickListener implements View.OnClickListener {

	final MediaPlayerMP3_YiJian activity;

	PlayClickListener(final MediaPlayerMP3_YiJian mediaplayermp3yijian) {
		super();
		activity = mediaplayermp3yijian;
	}

	@Override
	public final void onClick(final View arg0) {
		if (activity.playing)
			activity.pausePlayback();
		else
			activity.startPlayback();
	}

}
