package com.renravan.android.activity;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * Item click on SelectPictureActivity's grid: position 0 takes a photo, the others crop image
 * position - 1 of the current folder.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
	final SelectPictureActivity activity;

	GridItemClickListener(SelectPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			activity.takePhoto();
		} else {
			activity.startPhotoZoom(Uri.fromFile(new File(activity.currentDir.images.get(position - 1).path)));
		}
	}
}
