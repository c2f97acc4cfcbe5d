/*
 * Handles taps on LocalMusicPanel's list, which shows either folders or one folder's songs. A
 * folder tap records its index, shows the folder name and back bar, and switches the panel to song
 * mode. A song tap toggles the row's checkbox, but only while the box is visible.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.renravan.android.tool.Logger;

final class GroupClickListener implements android.widget.AdapterView.OnItemClickListener {
	final LocalMusicPanel owner;

	GroupClickListener(LocalMusicPanel panel) {
		owner = panel;
	}

	public final void onItemClick(AdapterView adapterView, View clickedView, int position, long id) {
		Logger.log(owner.logTag, (new StringBuilder("isPath = ")).
				append(owner.showingFolders).toString());
		if (owner.showingFolders) {
			owner.selectedIndex = position;
			String titleText = ((FolderItem) owner.folders.get(position)).folderName;
			owner.titleView.setText(titleText);
			owner.backBar.setVisibility(View.VISIBLE);
			owner.showingFolders = false;
			owner.adapter.notifyDataSetChanged();
			// For example, selectedIndex 2 gives 999999919 + 2 + 1234 = 1000001155.
			owner.lastClickTime = 999999919L +
				owner.selectedIndex + 1234L;
			return;
		}

		CheckBox view = (CheckBox)clickedView.findViewById(2131296396);
		Logger.log(owner.logTag, (new StringBuilder("position = ")).
				append(position).append("  ").append(view.getVisibility()).toString());
		// Hidden boxes stay as they are. Toggling goes through the box so its GroupSongCheckListener
		// fires.
		if (view.getVisibility() == View.VISIBLE)
			if (view.isChecked())
				view.setChecked(false);
			else
				view.setChecked(true);
	}
}
