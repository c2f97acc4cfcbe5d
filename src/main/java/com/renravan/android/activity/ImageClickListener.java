package com.renravan.android.activity;

import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * A photo of SelectPictureActivity's grid: crops it, and the crop goes back to the caller.
 */
final class ImageClickListener implements View.OnClickListener {
	final SelectPictureActivity.GridAdapter adapter;
	final SelectPictureActivity.ImageItem item;

	ImageClickListener(SelectPictureActivity.GridAdapter adapter, SelectPictureActivity.ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		((SelectPictureActivity) v.getContext()).startPhotoZoom(Uri.fromFile(new File(item.path)));
	}
}
