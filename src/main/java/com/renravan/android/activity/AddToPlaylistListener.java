/*
 * Handles the add-to-playlist button on the song detail screen. It copies each selected song id
 * into a long array, passes each song in musicList with that id to the collection DAO's insertlove
 * with list id -1, leaves edit mode, and opens MusicNewTable_ with the id array and add mode 1.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;

final class AddToPlaylistListener implements View.OnClickListener {
	final MusicTableDetail tableDetail;

	AddToPlaylistListener(MusicTableDetail tableDetail2) {
		tableDetail = tableDetail2;
	}

	@Override
	public final void onClick(View view) {
		// The array is sized from selectedItems, so it holds every selected id, even one with no
		// match in musicList.
		long[] selectedIds = new long[tableDetail.selectedItems.size()];
		for (int i = 0; i < tableDetail.selectedItems.size(); i++) {
			selectedIds[i] = ((Long) tableDetail.selectedItems.get(i)).longValue();
			for (int j = 0; j < tableDetail.musicList.size(); j++) {
				if (((Long) tableDetail.selectedItems.get(i)).longValue() == ((MusicDataInterface) tableDetail.musicList
						.get(j)).getDid()) {
					DaoManage.GetDao(tableDetail.getApplicationContext()).getDataCollectionMusic()
							.insertlove((MusicDataInterface) tableDetail.musicList.get(j), Long.valueOf(-1L));
					// Stops at the first song with this id, so a song listed twice in musicList is
					// passed to insertlove once.
					break;
				}
			}
		}
		tableDetail.exitEditMode();
		Intent intent = new Intent();
		intent.setClass(tableDetail, MusicNewTable_.class);
		// The receiving screen must read these exact keys, "arreyid" and "addmodel".
		intent.putExtra("arreyid", selectedIds);
		intent.putExtra("addmodel", 1);
		tableDetail.startActivity(intent);
	}
}
