/*
 * Removes every selected song from this table through delBelong and from the in-memory musicList.
 * It then leaves edit mode and refreshes the list adapter.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;

final class RemoveSelectedListener implements View.OnClickListener {
	final MusicTableDetail tableDetail;

	RemoveSelectedListener(MusicTableDetail tableDetail2) {
		tableDetail = tableDetail2;
	}

	@Override
	public final void onClick(View view) {
		for (int i = 0; i < tableDetail.selectedItems.size(); i++) {
			DaoManage.GetDao(tableDetail.getApplicationContext()).getDataCollectionMusic()
					.delBelong((Long) tableDetail.selectedItems.get(i), Long.valueOf(tableDetail.tableId));
			for (int j = 0; j < tableDetail.musicList.size(); j++) {
				if (((MusicDataInterface) tableDetail.musicList.get(j)).getDid() == ((Long) tableDetail.selectedItems
						.get(i)).longValue()) {
					tableDetail.musicList.remove(j);
					// Only the first matching entry is removed from musicList, while delBelong
					// runs once for each selected id.
					break;
				}
			}
		}
		tableDetail.exitEditMode();
		// The adapter is notified once, after all removals.
		tableDetail.listAdapter.notifyDataSetChanged();
	}
}
