/*
 * Select-all button: it checks every box in tableDetail.checkBoxes. Each change fires that box's
 * SongCheckListener, which keeps the song id only once.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.CheckBox;

final class TableDetailSelectAllListener implements View.OnClickListener {
	final MusicTableDetail tableDetail;

	TableDetailSelectAllListener(MusicTableDetail tableDetail) {
		this.tableDetail = tableDetail;
	}

	/* 全选 */
	@Override
	public final void onClick(View view) {
		for (int i = 0; i < tableDetail.checkBoxes.size(); i++) {
			((CheckBox) tableDetail.checkBoxes.get(i)).setChecked(true);
		}
	}
}
