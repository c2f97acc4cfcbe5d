/*
 * Click handler whose only effect is to leave edit mode on the owning MusicTableDetail.
 */
package com.renravan.android.activity;

import android.view.View;

final class CallbackClickListener implements View.OnClickListener {
	final MusicTableDetail tableDetail;

	CallbackClickListener(MusicTableDetail tableDetail) {
		this.tableDetail = tableDetail;
	}

	@Override
	public final void onClick(View view) {
		tableDetail.exitEditMode();
	}
}
