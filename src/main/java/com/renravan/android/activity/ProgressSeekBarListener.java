/*
 * Lets the user seek. While the thumb is dragged, isPaused is set so that SeekbarActionReceiver
 * ignores progress broadcasts. On release, the bar's progress goes to MediaMP3Server with state
 * 13576254.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.widget.SeekBar;

import com.renravan.android.server.MediaMP3Server;

final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final MediaPlayerMP3_S player;
	
	ProgressSeekBarListener (MediaPlayerMP3_S player2)
	{
		player = player2;
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
		player.isPaused = true;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{
		Intent intent = new Intent();
		intent.setClass(player, MediaMP3Server.class);
		intent.putExtra("state", "13576254");
		// The position is sent as a string in the lengh extra.
		intent.putExtra("lengh", "" + seekBar.getProgress());
		player.startService(intent);
		player.isPaused = false;
		// Seeking while stopped also sets playing to true and swaps the play button background.
		if (!player.playing)
		{
			player.playButton.setBackgroundResource(2130837974);
			player.playing = true;
		}
	}
}
