/*
 * Album button of the ChoseMoonsAge photo dialog: dismisses the dialog first, then opens the
 * gallery through the static opener with the enclosing listener's activity.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class PhotoPickAlbumListener implements View.OnClickListener {
	final ChoseMoonsAgePhotoClickListener outer;
	private final MessageDialog dialog;
	
	PhotoPickAlbumListener(ChoseMoonsAgePhotoClickListener o, MessageDialog d) {
		outer = o;
		dialog = d;
	}
	
	public final void onClick(View arg0) {
        dialog.dismiss();
        ChoseMoonsAge.openGallery(outer.activity);
    }
}
