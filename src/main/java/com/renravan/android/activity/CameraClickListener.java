package com.renravan.android.activity;

import android.view.View;

/**
 * The camera tile (grid position 0) of SelectPictureActivity: takes a photo.
 */
final class CameraClickListener implements View.OnClickListener {
	final SelectPictureActivity.GridAdapter adapter;

	CameraClickListener(SelectPictureActivity.GridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The grid cells are inflated with the activity as their context.
		((SelectPictureActivity) v.getContext()).takePhoto();
	}
}
