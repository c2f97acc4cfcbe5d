/*
 * Handles taps on a download row. Outside edit mode, which the row's hidden checkbox signals, it
 * makes the downloads the active playlist and starts the player at the tapped position. In edit
 * mode it toggles the row's checkbox instead.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.renravan.android.activity.MediaPlayerMP3_S_;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.sql.MusicDataCollect;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;
import java.util.List;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final DownloadFragment owner;

	ItemClickListener(DownloadFragment fragment) {
		owner = fragment;
	}

	public final void onItemClick(AdapterView adapterView, View clickedView,
			int position, long id) {
		CheckBox chkBox = (CheckBox) clickedView
				.findViewById(2131296396);// 选择列表项的选择框
		if (chkBox.getVisibility() != View.VISIBLE) {// 非编辑模式
			List newCollectedList = new ArrayList();
			// Builds the playlist in the same order as downloads, so position indexes the same
			// song.
			for (int i = 0; i < owner.downloads.size(); i++)// 把下载的转换为列表项的数据
				newCollectedList.add(new MusicDataCollect((DownloadLoacl) owner.downloads.get(i)));

			// The stored playlist is rewritten only when another list id is active.
			if (DaoManage.GetDao(owner.activity).getActionPlayListId() != 999999919L)
				DaoManage.GetDao(owner.activity).updateActionPlaylist(newCollectedList,
						999999919L);
			Intent localIntent = new Intent();
			localIntent.putExtra("palyid",
					((MusicDataInterface) newCollectedList.get(position)).getDid());
			Logger.log(owner.logTag, (new StringBuilder("play  = "))
					.append(((MusicDataInterface) newCollectedList.get(position)).getDid())
					.toString());
			// The player gets the song's did, its position, and the list id that
			// DownloadFragment.updatePlayingIcon matches on.
			localIntent.putExtra("position", position);
			localIntent.putExtra("listid", 999999919L);
			localIntent.setClass(owner.activity, MediaPlayerMP3_S_.class);
			owner.startActivity(localIntent);
			return;
		}

		// setChecked fires the row's CheckedStateListener, which records the new state in
		// checkedStates.
		if (chkBox.isChecked())
			chkBox.setChecked(false);
		else
			chkBox.setChecked(true);
	}
}
