package com.renravan.android.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Folder list of SelectPictureActivity: shows the chosen folder in the grid and hides the list.
 */
final class DirItemClickListener implements AdapterView.OnItemClickListener {
	final SelectPictureActivity activity;

	DirItemClickListener(SelectPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.currentDir = activity.dirs.get(position);
		activity.gridAdapter.notifyDataSetChanged();
		activity.hideListAnimation();
	}
}
