/*
 * Maps a tapped row to a song. Row 0 is the header and is ignored. Row n selects actionList entry
 * n-1, takes playId from its cid, and then calls startPlaying followed by refreshCurrentSong.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renravan.android.sql.ActionPlayMusic;

final class PlaylistItemClickListener implements AdapterView.OnItemClickListener
{
	final MediaPlayerMP3_S player;
	
	PlaylistItemClickListener(MediaPlayerMP3_S player2)
	{
		player = player2;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (position != 0)
		{
			// Tapping row 3, for example, sets currentIndex to 2.
			player.currentIndex = position - 1;
			player.playId = ((ActionPlayMusic)player.actionList.get(position - 1)).getCid().longValue();
			player.startPlaying();
			player.refreshCurrentSong();
		}
	}
}
