/*
 * Handles taps on the love, share and delete buttons in a download row's slide-out panel. Each
 * action reads the row's DownloadLoacl from the owning DownloadFragment's downloads list by
 * position. Love adds or removes the record from a collection and its '(999999909)' belong marker.
 * Share builds a link from the record's cid. Delete removes the file, repoints matching collection
 * entries and reloads the fragment's list.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.sql.MusicCollectionList;
import com.renravan.android.sql.MusicDataCollect;

import java.io.File;
import java.util.List;

final class ActionClickListener implements com.tjerkw.slideexpandable.library.ActionSlideExpandableListView.OnActionClickListener {
	final DownloadFragment owner;

	ActionClickListener(DownloadFragment fragment) {
		owner = fragment;
	}

	/**
	 * The view id picks the action; any id without a case here, such as the panel's first button,
	 * does nothing.
	 */
	public final void onClick(View parent, View view, int position) {
		switch (view.getId()) {
		case 2131296417:// love
			if (((CompoundButton) view).isChecked()) {
				DownloadLoacl temp = (DownloadLoacl)owner.downloads.get(position);
				DaoManage.GetDao(owner.activity).getDataCollectionMusic().insertlove(new MusicDataCollect(temp, 1L), Long.valueOf(999999909L));
				// DownloadListAdapter checks this marker when it sets the love box on a new row. A
				// null belong counts as empty, so "(5)" becomes "(5)(999999909)" and null becomes
				// "(999999909)".
				String belong = temp.getBelong();
				temp.setBelong((belong == null ? "" : belong) + "(999999909)");

				Toast.makeText(owner.activity, "收藏到我的最爱", 1000).show();
			} else {
				DaoManage.GetDao(owner.activity).getDataCollectionMusic().dellove(((DownloadLoacl)owner.downloads.get(position)).getCid().longValue());
				((DownloadLoacl)owner.downloads.get(position)).setBelong(((DownloadLoacl)owner.downloads.get(position)).getBelong().replace("(999999909)", ""));

				Toast.makeText(owner.activity, "已从我的最爱移除", 1000).show();
			}
			// Runs after both branches, so the changed belong string is saved to the database
			// either way.
			DaoManage.GetDao(owner.activity).updataDownloadLoacl((DownloadLoacl)owner.downloads.get(position));
			break;
		case 2131296418:// share
			String url = "http://share.example/client/music_share.php?musicid=&albmid=" + ((DownloadLoacl)owner.downloads.get(position)).getCid();
			ShareUtil.shareSongs(owner.activity, url, ((DownloadLoacl)owner.downloads.get(position)).getName());
			break;

		case 2131296419://del
			File delFile = new File(((DownloadLoacl)owner.downloads.get(position)).getFilepath());
			if(delFile.exists())
				delFile.delete();

			// Collection entries for this cid are read before the local record is removed, and
			// loadDownloads runs last, so position names the same record throughout.
			List musiclist = DaoManage.GetDao(owner.activity).getDataCollectionMusic().getIdMusicCollection(((DownloadLoacl)owner.downloads.get(position)).getCid());

			// Each matching entry is marked not local and its filepath set back to the record's
			// downpath.
			for (int i = 0; i < musiclist.size(); i++) {
				((MusicCollectionList)musiclist.get(i)).setIsLocal(0L);
				((MusicCollectionList)musiclist.get(i)).setFilepath(((DownloadLoacl)owner.downloads.get(position)).getDownpath());
				DaoManage.GetDao(owner.activity).getDataCollectionMusic().updataMusic((MusicCollectionList)musiclist.get(i));
			}

			DaoManage.GetDao(owner.activity).dellectLoaclMueicData((DownloadLoacl)owner.downloads.get(position));
			// Reloading rebuilds downloads and clears the fragment's per-position row cache, so
			// rows after the deleted one are rebound.
			owner.loadDownloads();
			break;

		default:
			break;
		}
	}
}
