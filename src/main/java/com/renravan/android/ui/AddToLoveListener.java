/*
 * Handles the edit bar's add-to-favorites button for the folder at page.groupIndex. Ticked rows
 * become song ids in page.selectedIds, each song is stored through insertlove, edit mode closes,
 * and MusicNewTable_ starts with the ids.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;

import com.renravan.android.activity.MusicNewTable_;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.Logger;

final class AddToLoveListener implements View.OnClickListener {
	final LocalMusicView page;

	AddToLoveListener(LocalMusicView page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// checkedItems is keyed by row index, so i is also the index into the current folder's
		// songs.
		for (int i = 0; i < page.checkedItems.size(); i++) {
			if ((Boolean) page.checkedItems.get(i)) {
				page.selectedIds.add(((MusicDataInterface) ((FolderItem) page.groups
						.get(page.groupIndex)).songs.get(i)).getDid());
			}
		}

		Logger.debug(page.tag, "choseitem = " + page.selectedIds.size());
		long[] ll = new long[page.selectedIds.size()];
		// Each id goes into ll for the Intent and is looked up again to pass the whole song to
		// insertlove; break stops at the first match.
		for (int i = 0; i < page.selectedIds.size(); i++) {
			ll[i] = (Long) page.selectedIds.get(i);
			for (int n = 0; n < ((FolderItem) page.groups.get(page.groupIndex)).songs
					.size(); n++) {
				if ((Long) page.selectedIds.get(i) == ((MusicDataInterface) ((FolderItem) page.groups
						.get(page.groupIndex)).songs.get(n)).getDid()) {
					DaoManage
							.GetDao(page.activity)
							.getDataCollectionMusic()
							.insertlove(
									((MusicDataInterface) ((FolderItem) page.groups
											.get(page.groupIndex)).songs.get(n)),
									-1l);
					break;
				}
			}
		}
		// Runs after ll is filled, because exitEditMode clears selectedIds.
		page.exitEditMode();

		Intent intent = new Intent();
		intent.setClass(page.activity, MusicNewTable_.class);
		intent.putExtra("arreyid", ll);
		intent.putExtra("addmodel", 2);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		page.activity.startActivity(intent);

	}
}
