/*
 * Ticks every row of the current folder for the edit bar's select-all button.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.CheckBox;

import com.renravan.android.R;

final class SelectAllListener implements View.OnClickListener {
	final LocalMusicView page;

	SelectAllListener(LocalMusicView page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.allSelected = true;
		// Only keys already in checkedItems are set, taken as 0..size-1.
		for (int i = 0; i < page.checkedItems.size(); i++) {
			page.checkedItems.put(i, true);
		}
		// Only rows on screen exist as children, so only their checkboxes are ticked directly.
		for (int i = 0; i < page.listView.getChildCount(); i++) {
			((CheckBox) page.listView.getChildAt(i).findViewById(
					R.id.localmusicbox)).setChecked(true);
		}
	}
}
