/*
 * Closes edit mode when the edit bar's cancel button is tapped, through exitEditMode.
 */
package com.renravan.android.ui;

import android.view.View;

final class CancelSelectListener implements View.OnClickListener {
	final LocalMusicView page;

	CancelSelectListener(LocalMusicView page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.exitEditMode();
	}
}
