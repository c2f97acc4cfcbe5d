/*
 * Starts the edit save by posting message 324531, which ChoseMoonsEditHandler treats as the save
 * request.
 */
package com.renravan.android.activity;

import android.view.View;

final class ChoseMoonsEditSaveClickListener implements View.OnClickListener {
	final ChoseMoonsEdit activity;
	
	ChoseMoonsEditSaveClickListener(ChoseMoonsEdit a) {
		activity = a;
	}

	public final void onClick(View arg0) {
		activity.handler.sendEmptyMessage(324531);
	}
}
