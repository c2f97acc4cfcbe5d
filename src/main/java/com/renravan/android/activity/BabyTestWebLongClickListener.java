package com.renravan.android.activity;

import android.view.View;

/**
 * Swallows a long press on the page, so no text selection or link menu appears.
 */
final class BabyTestWebLongClickListener implements View.OnLongClickListener {
	final BabyTestWeb owner;

	BabyTestWebLongClickListener(BabyTestWeb activity) {
		this.owner = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
