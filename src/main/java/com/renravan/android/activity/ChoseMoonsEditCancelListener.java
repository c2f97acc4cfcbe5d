/*
 * Cancel listener for a ChoseMoonsEdit dialog; cancelling takes no action beyond the dialog's own
 * closing.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class ChoseMoonsEditCancelListener implements DialogInterface.OnCancelListener {
	final ChoseMoonsEdit activity;
	
	ChoseMoonsEditCancelListener(ChoseMoonsEdit a) {
		activity = a;
	}
	public final void onCancel(DialogInterface dialog) {
	}

}
