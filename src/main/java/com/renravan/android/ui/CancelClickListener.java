/*
 * Leaves edit mode on the download list: clears the edit and select-all flags, reshows the playing
 * icon and hides the action bar, keeping checkedStates and selectedList as they are.
 */
package com.renravan.android.ui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final DownloadFragment owner;

	CancelClickListener(DownloadFragment fragment) {
		owner = fragment;
	}

	public final void onClick(View button) {
		owner.editMode = false;
		owner.allSelectedFlag = false;
		if (owner.playingIcon != null) {
			owner.playingIcon.setVisibility(View.VISIBLE);
		}
		owner.actionBar.setVisibility(View.GONE);
	}
}
