/*
 * Cancel button of the ChoseMoonsEdit photo dialog; it dismisses the dialog and leaves the current
 * cover unchanged.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class ChoseMoonsEditPhotoCancelListener implements View.OnClickListener {
	final ChoseMoonsEditPhotoClickListener outer;
	private final MessageDialog dialog;
	
	ChoseMoonsEditPhotoCancelListener(ChoseMoonsEditPhotoClickListener o, MessageDialog d) {
		outer = o;
		dialog = d;
	}
	
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
