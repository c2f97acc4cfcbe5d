/*
 * Album button of the ChoseMoonsEdit photo dialog: dismisses the dialog first, then reaches the
 * activity through the enclosing click listener to open the gallery.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class ChoseMoonsEditAlbumListener implements View.OnClickListener {
	final ChoseMoonsEditPhotoClickListener outer;
	private final MessageDialog dialog;
	
	ChoseMoonsEditAlbumListener(ChoseMoonsEditPhotoClickListener o, MessageDialog d) {
		outer = o;
		dialog = d;
	}
	
	public final void onClick(View v) {
        dialog.dismiss();
        outer.activity.openGallery();
	}
}
