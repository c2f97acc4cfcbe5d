/*
 * Deletes the ticked songs of the current folder from storage and from the DAO, then rebuilds the
 * row selection map and refreshes the list.
 */
package com.renravan.android.ui;

import android.view.View;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class DeleteSelectedListener implements View.OnClickListener {
	final LocalMusicView page;

	DeleteSelectedListener(LocalMusicView page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		List tempList = new ArrayList();

		// Only songs whose file still exists are collected; a ticked row with no file on disk
		// stays in the list.
		for (int i = 0; i < page.checkedItems.size(); i++) {
			if ((Boolean) page.checkedItems.get(i)) {
				File file = new File(((MusicDataInterface) ((FolderItem) page.groups
						.get(page.groupIndex)).songs.get(i)).getFilepath());
				if (file.exists()) {
					file.delete();
					tempList.add(((FolderItem) page.groups.get(page.groupIndex)).songs.get(i));
				}
			}
		}
		// Removal waits for a second pass so index i still matches songs while the first loop
		// reads checkedItems.
		for (int i = 0; i < tempList.size(); i++) {
			DaoManage
					.GetDao(page.activity)
					.delDownloadLoacl(
							((MusicDataInterface) tempList.get(i)).getId());
			DaoManage
					.GetDao(page.activity)
					.getDataCollectionMusic()
					.dellove(((MusicDataInterface) tempList.get(i)).getDid());
			((FolderItem) page.groups.get(page.groupIndex)).songs.remove(tempList.get(i));
		}
		// Rebuilt with one false entry per remaining song, so keys stay 0..size-1 after rows
		// shift.
		page.checkedItems.clear();
		for (int i = 0; i < ((FolderItem) page.groups.get(page.groupIndex)).songs.size(); i++) {
			page.checkedItems.put(i, false);
		}
		page.adapter.notifyDataSetChanged();
	}
}
