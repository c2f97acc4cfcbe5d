/*
 * Play/pause button of the song detail screen, chosen by the view's Boolean tag: false plays and
 * true pauses. Before playing a list that is not current, it tags every song with the album name,
 * writes the songs as the active playlist and records the album in history.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;

final class PlaylistSaveListener implements View.OnClickListener {
	final MusicTableDetail tableDetail;

	PlaylistSaveListener(MusicTableDetail tableDetail) {
		this.tableDetail = tableDetail;
	}

	@Override
	public final void onClick(View view) {
		// The tag must be a non-null Boolean, or the unboxing throws.
		if (!(Boolean) view.getTag()) {
			if (tableDetail.currentListId != tableDetail.tableId) {
				for (int i = 0; i < tableDetail.musicList.size(); i++) {
					((MusicDataInterface) tableDetail.musicList.get(i)).setClassify(tableDetail.tableData.getName());
				}
				DaoManage.GetDao(tableDetail.getApplicationContext()).updateActionPlaylist(tableDetail.musicList,
						tableDetail.tableId);
				DaoManage.GetDao(tableDetail.getApplicationContext()).insterHistory(tableDetail.tableData);
			}
			MusicTableDetail.playTable(tableDetail);
		} else {
			MusicTableDetail.pausePlayback(tableDetail);
		}
	}
}
