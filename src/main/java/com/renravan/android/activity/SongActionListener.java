/*
 * Dispatches taps on the action buttons of an expanded song row by view id, with itemPosition
 * indexing musicList directly. Download records the song, queues its id in DownloadServer, hides
 * the button and reports action 15. Like adds or removes the song's favourite mark according to
 * the box's new state and reports action 12. Share builds a link from the table and song ids.
 * Delete drops the song from this table in the DAO and in musicList.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.R;
import com.renravan.android.server.DownloadServer;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.AppUtils;

final class SongActionListener implements com.tjerkw.slideexpandable.library.ActionSlideExpandableListView.OnActionClickListener {
	final MusicTableDetail tableDetail;

	SongActionListener(MusicTableDetail tableDetail) {
		this.tableDetail = tableDetail;
	}

	@Override
	public final void onClick(View listView, View view, int itemPosition) {
		switch (view.getId()) {
		case R.id.action_download:
			AppUtils.saveMusicRecord(tableDetail.getApplicationContext(), AppUtils.DOWNLOAD_RECORD,
					((MusicDataInterface) tableDetail.musicList.get(itemPosition)));
			// DownloadServer takes an array of song ids, even for a single song.
			long[] didList = new long[1];
			didList[0] = ((MusicDataInterface) tableDetail.musicList.get(itemPosition)).getDid();
			Intent newIntent = new Intent();
			newIntent.setClass(tableDetail, DownloadServer.class);
			newIntent.putExtra("state", "110102983");
			newIntent.putExtra("didlist", didList);
			tableDetail.startService(newIntent);
			Toast.makeText(tableDetail.getApplicationContext(), "已添加到下载队列", 1000).show();
			// Only this row's button is hidden. A rebuilt row shows it again unless
			// checkDownloadLoacl finds a local file.
			view.setVisibility(View.GONE);
			// For example, tableId 7 and song id 300 give "7|300".
			tableDetail.dataRequester.notifyAction(15, tableDetail.tableId + "|" + didList[0]);
			break;

		case R.id.action_like:
			CompoundButton checkBox = (CompoundButton) view;
			// The box is read as its new state: unchecked removes the like, and checked adds it
			// with this table's id.
			if (!checkBox.isChecked()) {
				DaoManage.GetDao(tableDetail.getApplicationContext()).getDataCollectionMusic()
						.dellove((MusicDataInterface) tableDetail.musicList.get(itemPosition));
				Toast.makeText(tableDetail.getApplicationContext(), "已从我的最爱移除", 1000).show();
			} else {
				DaoManage.GetDao(tableDetail.getApplicationContext()).getDataCollectionMusic()
						.insertlove((MusicDataInterface) tableDetail.musicList.get(itemPosition),
								Long.valueOf(tableDetail.tableId));
				Toast.makeText(tableDetail.getApplicationContext(), "已添加到我的最爱", 1000).show();
			}
			// Reports "tableId|true" or "tableId|false" from the box state.
			tableDetail.dataRequester.notifyAction(12, tableDetail.tableId + "|" + checkBox.isChecked());
			break;

		case R.id.action_share:
			// The link carries tableId under musicid and the song id under albmid.
			String str = "http://music.app.example/client/music_share.php?musicid=" + tableDetail.tableId + "&"
					+ "albmid=" + ((MusicDataInterface) tableDetail.musicList.get(itemPosition)).getDid();
			ShareUtil.shareSongs(tableDetail.getApplicationContext(), str,
					((MusicDataInterface) tableDetail.musicList.get(itemPosition)).getName());

			break;
		case R.id.action_delete:
			DaoManage.GetDao(tableDetail.getApplicationContext()).getDataCollectionMusic()
					.delBelong((MusicDataInterface) tableDetail.musicList.get(itemPosition),
							Long.valueOf(tableDetail.tableId));
			// delBelong must run first, because it reads the song at itemPosition before this
			// removal shifts the list.
			tableDetail.musicList.remove(itemPosition);
			// Setting the adapter again rebuilds every row from the updated musicList.
			tableDetail.songListView.setAdapter(tableDetail.listAdapter);
			break;
		}
	}
}
