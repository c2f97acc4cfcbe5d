/*
 * Leaves the reset state: clears selection and row-view lists, hides the reset bar, restores the
 * top menu title and hides its share item, then refreshes; groups and songs are kept.
 */
package com.renravan.android.ui;

import android.view.View;

final class ResetButtonListener implements View.OnClickListener {
	final LocalMusicView page;

	ResetButtonListener(LocalMusicView page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.normalMode = true;
		page.checkBoxes.clear();
		page.selectedIds.clear();
		page.checkedGroups.clear();
		page.coverViews.clear();
		page.checkedItems.clear();
		page.resetBar.setVisibility(View.GONE);
		page.callback.setTitleVisibility(View.VISIBLE);
		page.callback.setShareVisibility(View.GONE);
		page.adapter.notifyDataSetChanged();
	}
}
