/*
 * Camera button of the ChoseMoonsEdit photo dialog: dismisses the dialog first, then reaches the
 * activity through the enclosing click listener to open the camera.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class ChoseMoonsEditCameraListener implements View.OnClickListener {
	final ChoseMoonsEditPhotoClickListener outer;
	private final MessageDialog dialog;
	
	ChoseMoonsEditCameraListener(ChoseMoonsEditPhotoClickListener o, MessageDialog d) {
		outer = o;
		dialog = d;
	}
	
	public final void onClick(View v) {
        dialog.dismiss();
        outer.activity.openCamera();
	}
}
