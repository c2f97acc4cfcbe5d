/*
 * Handles broadcasts whose string extra action is 1 or 2. Action 1 reports the current song: it
 * records actionid as playId, finds that song's index in actionList, refreshes the current song
 * and sets the duration from alllengh. Action 2 reports progress and moves the seek bar and time
 * text, unless the user is dragging the bar.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renravan.android.sql.ActionPlayMusic;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

final class SeekbarActionReceiver extends BroadcastReceiver
{
	final MediaPlayerMP3_S player;
	
	SeekbarActionReceiver (MediaPlayerMP3_S activity)
	{
		super();
		player = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		StopSercie(intent);
	}	
	
	private void StopSercie(Intent intent)
	{
		// A missing or non-numeric action extra makes Integer.valueOf throw. Numbers other than 1
		// and 2 have no effect.
		switch (Integer.valueOf(intent.getStringExtra("action")))
		{
			case 1:
				// A song started: update the current index and its length
				int i = Integer.valueOf(intent
						.getStringExtra("alllengh"));
				long l = intent.getLongExtra("actionid", -1L);
				// Only a change of playId triggers the list scan; a repeated id just sets the
				// duration again.
				if (player.playId != l)
				{
					player.playId = l;
					// The scan runs to the end without stopping at a match, so a duplicated cid
					// selects the last index. If nothing matches, currentIndex keeps its old
					// value. refreshCurrentSong runs once, after the scan.
					for (int j = 0;; j++)
					{
						if (j >= player.actionList.size())
						{
							Logger.log(player.logTag,
									"index_list 1 = "
											+ player.currentIndex);
							player.refreshCurrentSong();
							break;
						}
						if (player.playId == ((ActionPlayMusic) player.actionList
								.get(j)).getCid().longValue())
							player.currentIndex = j;
					}
				}
				player.setDuration(i);
				break;
			case 2:
				// Playback progress, ignored while the user drags the seek bar
				if (!player.isPaused)
				{
					// The lengh extra must parse as an integer, or this throws.
					int k = Integer.valueOf(
							intent.getStringExtra("lengh")).intValue();
					player.progressBar.setProgress(k);
					// Only parts 1 and 2 of the formatted time are shown, joined by a colon.
					String[] timeParts = AppUtils
							.formatTime((long) k);
					player.artistText.setText(timeParts[1]
							+ ":" + timeParts[2]);
				}
				break;
		}
	}
}
