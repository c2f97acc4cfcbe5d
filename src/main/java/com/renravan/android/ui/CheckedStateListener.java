/*
 * Writes a row checkbox's state into DownloadFragment's checkedStates map, under the list position
 * captured at construction.
 */
package com.renravan.android.ui;

import android.widget.CompoundButton;

final class CheckedStateListener implements CompoundButton.OnCheckedChangeListener {
	long cid;
	int position;
	final DownloadFragment owner;

	public CheckedStateListener(DownloadFragment fragment, int position, long cid) {
		owner = fragment;
		this.cid = cid;
		this.position = position;
	}

	/**
	 * Also fires when code calls setChecked, so DownloadListAdapter and SelectAllClickListener
	 * update the map whenever they set a box.
	 */
	public final void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean paramBoolean) {
		if (paramBoolean) {
			owner.checkedStates.put(Integer.valueOf(this.position), Boolean.valueOf(true));
		} else {
			owner.checkedStates.put(Integer.valueOf(this.position), Boolean.valueOf(false));
		}
	}
}
