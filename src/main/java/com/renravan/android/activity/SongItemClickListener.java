/*
 * Handles a tap on a song row in two modes, told apart by whether the row's selection box is
 * visible. With the box shown, the tap flips it, and the change fires the row's SongCheckListener.
 * Otherwise, if this table is not the active playlist, its songs are written as active and the
 * album is added to history. The player screen then opens at the tapped song.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;

final class SongItemClickListener implements AdapterView.OnItemClickListener {
	final MusicTableDetail tableDetail;

	SongItemClickListener(MusicTableDetail tableDetail2) {
		tableDetail = tableDetail2;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int itemPosition, long id) {
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.listmore);
		if (checkBox.getVisibility() == View.VISIBLE) {
			if (checkBox.isChecked()) {
				checkBox.setChecked(false);
			} else {
				checkBox.setChecked(true);
			}
		} else {
			// Tapping songs in the list that is already active writes nothing to the DAO.
			if (DaoManage.GetDao(tableDetail.getApplicationContext()).getActionPlayListId() != tableDetail.tableId) {
				DaoManage.GetDao(tableDetail.getApplicationContext()).updateActionPlaylist(tableDetail.musicList,
						tableDetail.tableId);
				DaoManage.GetDao(tableDetail.getApplicationContext()).insterHistory(tableDetail.tableData);
			}
			Intent playIntent = new Intent();
			// The player must read these exact keys, including "palyid" and "classifindex".
			playIntent.putExtra("palyid", ((MusicDataInterface) tableDetail.musicList.get(itemPosition)).getDid());
			playIntent.putExtra("position", itemPosition);
			playIntent.putExtra("listid", tableDetail.tableId);
			playIntent.putExtra("classifindex", tableDetail.classifyType);
			playIntent.setClass(tableDetail.getApplicationContext(), MediaPlayerMP3_S_.class);
			tableDetail.startActivity(playIntent);
		}
	}
}
