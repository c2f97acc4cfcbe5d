/*
 * Opens a choice dialog anchored on the cover image with album, camera and cancel buttons for the
 * ChoseMoonsEdit screen. Each button listener holds this listener and the dialog, dismisses it,
 * and album or camera then call the activity's opener.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class ChoseMoonsEditPhotoClickListener implements View.OnClickListener {
	final ChoseMoonsEdit activity;
	
	ChoseMoonsEditPhotoClickListener(ChoseMoonsEdit a) {
		activity = a;
	}
	
	public final void onClick(View v) {
		final MessageDialog dialog = MessageDialog
                .create(activity.hostActivity);
		dialog.setStyle(1);
        dialog.setTitle("选择");
        dialog.setMessage("选取图片方式");
        dialog.setButton(1, "相册",
                new ChoseMoonsEditAlbumListener(this, dialog));
        dialog.setButton(2, "拍照",
                new ChoseMoonsEditCameraListener(this, dialog));
        dialog.setButton(3, "取消",
                new ChoseMoonsEditPhotoCancelListener(this, dialog));
        dialog.show(activity.coverImage);
	}
}
