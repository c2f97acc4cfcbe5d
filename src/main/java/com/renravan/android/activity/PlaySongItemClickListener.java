/*
 * Starts playback of the tapped song on the MP3 player screen. Positions are shifted by one for
 * the header row that CustomPlaylistAdapter puts at position 0.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renravan.android.sql.MusicDataInterface;

final class PlaySongItemClickListener implements AdapterView.OnItemClickListener {

	final MediaPlayerMP3_YiJian activity;

	PlaySongItemClickListener(final MediaPlayerMP3_YiJian mediaplayermp3yijian) {
		super();
		activity = mediaplayermp3yijian;
	}

	@Override
	public final void onItemClick(final AdapterView listView, final View view,
			final int position, final long id) {
		// Position 0 is the header, so only song rows change currentIndex and playId; e.g.
		// position 3 selects song index 2.
		if (position != 0) {
			activity.currentIndex = position - 1;
			activity.playId = ((MusicDataInterface)activity.musicList.get(position - 1))
					.getDid();

			activity.startPlayback();
			activity.refreshNowPlaying();
		}
		// The list is refreshed even for a header tap, so the playing icon follows the current
		// playId.
		activity.adapter.notifyDataSetChanged();
	}

}
