package com.renravan.android.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Hides the submit button while the soft keyboard takes more than a third of the screen.
 */
final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BabyTestHW owner;
	final View root;
	final View referButton;

	LayoutListener(BabyTestHW activity, View root, View referButton) {
		this.owner = activity;
		this.root = root;
		this.referButton = referButton;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		root.getWindowVisibleDisplayFrame(r);
		int hidden = root.getRootView().getHeight() - r.bottom;
		referButton.setVisibility(hidden > root.getRootView().getHeight() / 3 ? View.GONE : View.VISIBLE);
	}
}
