/*
 * Camera button of the ChoseMoonsAge photo dialog: dismisses the dialog first, then starts the
 * camera through the static opener with the enclosing listener's activity.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class PhotoPickCameraListener implements View.OnClickListener {
	final ChoseMoonsAgePhotoClickListener outer;
	private final MessageDialog dialog;
	
	PhotoPickCameraListener(ChoseMoonsAgePhotoClickListener o, MessageDialog d) {
		outer = o;
		dialog = d;
	}
	
	public final void onClick(View arg0) {
        dialog.dismiss();
        ChoseMoonsAge.openCamera(outer.activity);
    }
}
