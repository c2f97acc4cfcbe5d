package com.renravan.android.activity;

import android.view.View;
import android.widget.CheckBox;

final class SelectAllListener2 implements View.OnClickListener {
	final MusicTableDetail tableDetail;

	SelectAllListener2(MusicTableDetail tableDetail) {
		this.tableDetail = tableDetail;
	}

	/* 全选 */
	@Override
	public final void onClick(View view) {
		// Checks every collected box. Each SongCheckListener then adds its song id to
		// selectedItems.
		for (int i = 0; i < tableDetail.checkBoxes.size(); i++) {
			((CheckBox) tableDetail.checkBoxes.get(i)).setChecked(true);
		}
	}
}
