/*
 * Switches the local music panel from a folder's songs back to the folder list: it sets folder
 * mode, empties the selection and checkbox lists, hides the back bar and redraws through the panel
 * adapter.
 */
package com.renravan.android.ui;

import android.view.View;

/**
 * 返回目录列表
 * */
final class BackClickListener implements View.OnClickListener {
	final LocalMusicPanel owner;// 主程

	BackClickListener(LocalMusicPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.showingFolders = true;
		this.owner.selectedSongs.clear();
		this.owner.checkBoxes.clear();
		this.owner.backBar.setVisibility(View.GONE);
		this.owner.adapter.notifyDataSetChanged();
	}
}
