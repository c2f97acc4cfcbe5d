/*
 * Switches the player's play mode between the two tag values 2 and 4 and tells MediaMP3Server the
 * new mode. The button's tag holds the current mode. Each tap flips the tag, updates the
 * background and starts the service with the new tag value.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;

final class ModeButtonClickListener implements View.OnClickListener {

	final MediaPlayerMP3_YiJian activity;

	ModeButtonClickListener(final MediaPlayerMP3_YiJian mediaplayermp3yijian) {
		super();
		activity = mediaplayermp3yijian;
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent();
		// A tag other than 2 or 4 is left as it is and still sent, while a null tag becomes "null"
		// and makes Integer.valueOf throw.
		switch (Integer.valueOf(view.getTag() + "").intValue()) {
		case 2:
			view.setTag(Integer.valueOf(4));
			activity.playModeButton.setBackgroundResource(R.drawable.replay_mode);
			break;
		case 4:
			view.setTag(Integer.valueOf(2));
			activity.playModeButton.setBackgroundResource(R.drawable.loop_mode);
			break;
		}
		intent.setClass(activity, MediaMP3Server.class);
		// The tag is read after the switch, so the service receives the new mode, e.g. a tag of 2
		// becomes 4 before sending.
		intent.putExtra("state", "13576257");
		intent.putExtra("playmodel",
				Integer.valueOf(view.getTag() + ""));
		activity.startService(intent);
	}

}
