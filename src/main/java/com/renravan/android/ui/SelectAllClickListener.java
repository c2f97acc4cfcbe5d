/*
 * Marks every download selected: sets the select-all flag, sets every checkedStates key to true
 * and checks each visible row's box. Off-screen rows pick up the flag when DownloadListAdapter
 * binds them.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.CheckBox;

final class SelectAllClickListener implements View.OnClickListener {
	final DownloadFragment owner;

	SelectAllClickListener(DownloadFragment fragment) {
		owner = fragment;
	}

	public final void onClick(View button) {
		owner.allSelectedFlag = true;
		for (int i = 0; i < owner.checkedStates.size(); i++) {
			owner.checkedStates.put(i, true);
		}
		for (int idx = 0; idx < owner.listView.getChildCount(); idx++) {
			((CheckBox) owner.listView.getChildAt(idx).findViewById(2131296396))
					.setChecked(true);
		}
	}
}
