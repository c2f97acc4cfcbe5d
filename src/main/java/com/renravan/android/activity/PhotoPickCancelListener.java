/*
 * Cancel button of the ChoseMoonsAge photo dialog; it only dismisses the dialog, leaving the
 * avatar and stored data unchanged.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class PhotoPickCancelListener implements View.OnClickListener {
	final ChoseMoonsAgePhotoClickListener outer;
	private final MessageDialog dialog;
	
	PhotoPickCancelListener(ChoseMoonsAgePhotoClickListener o, MessageDialog d) {
		outer = o;
		dialog = d;
	}

	public final void onClick(View arg0) {
        dialog.dismiss();
    }
}
