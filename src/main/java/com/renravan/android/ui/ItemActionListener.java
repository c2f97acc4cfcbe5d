/*
 * Reacts to taps on a row's expanded action buttons, where position indexes the current folder's
 * songs. The love toggle adds the song to favorites or removes it and then writes the song back
 * through updataDownloadLoacl; the delete button removes the file, its download record and its
 * favorite entry.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.io.File;

final class ItemActionListener implements ActionSlideExpandableListView.OnActionClickListener {
	final LocalMusicView page;

	ItemActionListener(LocalMusicView page){
		this.page = page;
	}

	@Override
	public void onClick(View itemView, View clickedView,
			int position) {
		switch(clickedView.getId()){
		case R.id.locallove:
			// The checkbox state after the tap picks the branch: checked adds to favorites with
			// cover set to "0", unchecked removes.
			if (((CompoundButton)clickedView).isChecked()) {
				((MusicDataInterface) ((FolderItem) page.groups
						.get(page.groupIndex)).songs.get(position))
						.setCover("0");
				DaoManage
						.GetDao(page.activity)
						.getDataCollectionMusic()
						.insertlove(
								(MusicDataInterface) ((FolderItem) page.groups
										.get(page.groupIndex)).songs
										.get(position), 0l);

				Toast.makeText(page.activity, "收藏到我的最爱", 1000).show();
			} else {
				// Removing also strips the literal "(999999909)" marker from the song's belong
				// string before it is written back below.
				DaoManage
						.GetDao(page.activity)
						.getDataCollectionMusic()
						.dellove(
								(MusicDataInterface) ((FolderItem) page.groups
										.get(page.groupIndex)).songs
										.get(position));
				((MusicDataInterface) ((FolderItem) page.groups
						.get(page.groupIndex)).songs.get(position))
						.setBelong(((MusicDataInterface) ((FolderItem) page.groups
								.get(page.groupIndex)).songs.get(position))
								.getBelong().replace("(999999909)", ""));
				Toast.makeText(page.activity, "已从我的最爱移除",1000).show();
			}
			// Runs for both branches so the changed cover or belong value reaches the local
			// download record.
			DaoManage
					.GetDao(page.activity)
					.updataDownloadLoacl(
							((MusicDataInterface) ((FolderItem) page.groups
									.get(page.groupIndex)).songs.get(position)));
			break;
		case R.id.localdelete:
			MusicDataInterface music = ((MusicDataInterface) ((FolderItem) page.groups
					.get(page.groupIndex)).songs.get(position));
			File file = new File(music.getFilepath());
			// If the file is already gone nothing changes and the row stays.
			if (file.exists()) {
				file.delete();
				DaoManage
						.GetDao(page.activity)
						.delDownloadLoacl(music.getId());
				DaoManage.GetDao(page.activity)
						.getDataCollectionMusic().dellove(music.getDid());
				((FolderItem) page.groups.get(page.groupIndex)).songs
						.remove(position);
				page.adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
}
