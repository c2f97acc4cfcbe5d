/*
 * Adapter for the custom-playlist list on the MP3 player screen. Row 0 is a header showing the
 * playlist name, and row n shows song n-1 of the activity's musicList, so the count is the song
 * count plus one. While building rows it also records, in the activity's placeholderImage field,
 * the "aired" icon of the row whose song id matches the activity's playId, and makes that icon
 * visible.
 */
package com.renravan.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

import java.util.HashMap;

final class CustomPlaylistAdapter extends BaseAdapter {

	final MediaPlayerMP3_YiJian activity;

	/**
	 * Maps a row position to a View; a stored entry is returned instead of inflating a new row.
	 */
	HashMap viewCache = new HashMap();

	CustomPlaylistAdapter(final MediaPlayerMP3_YiJian mediaplayermp3yijian) {
		super();
		activity = mediaplayermp3yijian;
	}

	@Override
	public final int getCount() {
		// the header row, then one row per song; no rows while no list is loaded (a missing list)
		return activity.customTable == null ? 0 : activity.musicList.size() + 1;
	}

	@Override
	public final Object getItem(final int i) {
		// Returns the list's on-screen child at index i, which counts from the first visible row,
		// not the song at that adapter position.
		return activity.listView.getChildAt(i);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View conView, ViewGroup vg) {
		// Without a cached view the row is inflated anew: the header layout for position 0, or the
		// song layout for any other position.
		if (viewCache.get(position) == null) {
			
			if (position == 0) {
				conView = LayoutInflater.from(
						activity.getApplicationContext()).inflate(
						R.layout.playlist_play_title, null);
				final TextView titleView = (TextView) conView
						.findViewById(R.id.title);
				titleView.setText(activity.customTable.getName());
			}
			else {
				conView = LayoutInflater.from(
						activity.getApplicationContext()).inflate(
						R.layout.playlist2_play_view, null);
				
				final TextView titleView = (TextView) conView
						.findViewById(R.id.title);
				titleView
						.setText(((MusicDataInterface)activity.musicList.get(position - 1)).getName());
				// 设置播放时长
				if (!((MusicDataInterface)activity.musicList.get(position - 1))
						.getCover().equals(
								DaoManage.TABLE_ITEM_NULL)) {
					// The cover field is read as an integer and turned into a time string for the
					// duration label. A cover equal to TABLE_ITEM_NULL leaves the label as
					// inflated, and any other non-numeric cover makes Integer.valueOf throw.
					final String time = AppUtils
							.getMusicTime(Integer
									.valueOf(((MusicDataInterface)activity.musicList
											.get(position - 1)).getCover())
									.intValue());
					final TextView durationView = (TextView) conView
							.findViewById(R.id.txt_onairtime);
					durationView.setText(time);
				}
	
				if (activity.playId == ((MusicDataInterface)activity.musicList
						.get(position - 1)).getDid()) {
					activity.placeholderImage = (ImageView) conView
							.findViewById(R.id.img_listing_aired);
					activity.placeholderImage.setVisibility(View.VISIBLE);
				}
			}
		}
		else {
			conView = (View) viewCache.get(position);
		}
	
		// The playing check runs again here so that a view taken from the cache also gets its icon
		// shown and becomes the activity's placeholderImage.
		if (position != 0)
			if (activity.playId == ((MusicDataInterface)activity.musicList
					.get(position - 1)).getDid()) {
				Logger.debug(activity.TAG, "position = " + position);
				activity.placeholderImage = (ImageView) conView
						.findViewById(R.id.img_listing_aired);
				activity.placeholderImage.setVisibility(View.VISIBLE);
			}

		return conView;
	}

}
