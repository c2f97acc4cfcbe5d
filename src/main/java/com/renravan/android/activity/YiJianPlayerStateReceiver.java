/*
 * Keeps MediaPlayerMP3_YiJian in step with broadcasts keyed by the string extra action. Action 1
 * updates playId, currentIndex and the duration. Action 2 moves the progress bar and position text
 * unless active is set. Action 5 shows a toast, finishes the activity and ends the process.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.AppUtils;

final class YiJianPlayerStateReceiver extends BroadcastReceiver
{
	final MediaPlayerMP3_YiJian player;
	
	YiJianPlayerStateReceiver (MediaPlayerMP3_YiJian activity)
	{
		super();
		player = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		switch (Integer.valueOf(intent.getStringExtra("action")))
		{
			case 1:
				// A song started: update the current index and its length
				int i = Integer.valueOf(intent
						.getStringExtra("alllengh"));
				// actionid defaults to -1 when it is absent, and that value then becomes playId.
				long l = intent.getLongExtra("actionid", -1L);
				if (player.playId != l)
				{
					player.playId = l;
					for (int j = 0;; j++)
					{
						// The scan has no break, so the last entry whose did equals playId wins.
						// refreshNowPlaying runs once after the scan, even if nothing matched.
						if (j >= player.musicList.size())
						{
							player.refreshNowPlaying();
							break;
						}
						if (player.playId == ((MusicDataInterface) player.musicList
								.get(j)).getDid())
							player.currentIndex = j;
					}
				}
				player.setDuration(i);
				break;
			case 2:
				// Playback progress, ignored while the user drags the seek bar
				if (!player.active)
				{
					// While active is true, progress broadcasts are dropped. Otherwise lengh must
					// parse as an integer.
					int k = Integer.valueOf(
							intent.getStringExtra("lengh")).intValue();
					player.progressBar.setProgress(k);
					String[] timeParts = AppUtils
							.formatTime((long) k);
					player.positionView.setText(timeParts[1]
							+ ":" + timeParts[2]);
				}
				break;
			case 5:
				// The whole album has been played
				Toast.makeText(player.getApplicationContext(), "专辑播放完毕", 1000).show();
				player.finish();
				// System.exit(0) ends the process right after finish is requested, so the break
				// below is never reached.
				System.exit(0);
				break;
		}
	}
}
