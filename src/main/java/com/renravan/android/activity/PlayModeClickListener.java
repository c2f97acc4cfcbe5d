/*
 * Steps the play mode stored in the clicked view's tag and swaps the mode button background to
 * match. It then sends the new mode to MediaMP3Server as the playmodel extra, with state 13576257.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import com.renravan.android.server.MediaMP3Server;

final class PlayModeClickListener implements View.OnClickListener
{
	final MediaPlayerMP3_S player;
	
	PlayModeClickListener(MediaPlayerMP3_S activity)
	{
		player = activity;
	}
	
	public final void onClick(View view)
	{
		Intent serviceIntent = new Intent();
		// Cycles the play mode 1 -> 2 -> 4 -> 1
		switch (Integer.valueOf("" + view.getTag()))
		{
			case 1:
				view.setTag(Integer.valueOf(2));
				player.modeButton.setBackgroundResource(2130837749);
				break;
			case 2:
				view.setTag(Integer.valueOf(4));
				player.modeButton.setBackgroundResource(2130837775);
				break;
			case 4:
				view.setTag(Integer.valueOf(1));
				player.modeButton.setBackgroundResource(2130837767);
				break;
			// Any other tag value is left unchanged, and that value is still sent to the service
			// below.
			default:
				break;
		}
		serviceIntent.setClass(player, MediaMP3Server.class);
		serviceIntent.putExtra("state", "13576257");
		// The tag is read again after the switch, so the service gets the new mode: 2 after a
		// click on mode 1. The tag is parsed from its string form, so a non-numeric tag makes
		// Integer.valueOf throw.
		serviceIntent.putExtra("playmodel", Integer.valueOf("" + view.getTag()));
		player.startService(serviceIntent);
	}
}
