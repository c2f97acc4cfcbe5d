/*
 * Toggles playback on the player activity. It calls pausePlaying when the playing flag is set and
 * startPlaying otherwise. This listener reads the flag but never changes it.
 */
package com.renravan.android.activity;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener
{
	final MediaPlayerMP3_S player;
	
	PlayPauseClickListener (MediaPlayerMP3_S player2)
	{
		player = player2;
	}
	
	public final void onClick(View view)
	{
		if (player.playing)
		{
			player.pausePlaying();
			return;
		}
		player.startPlaying();
	}
	
}
