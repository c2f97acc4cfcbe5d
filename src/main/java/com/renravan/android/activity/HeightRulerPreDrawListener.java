package com.renravan.android.activity;

import android.view.ViewTreeObserver;

/**
 * Before the first frame, scrolls the ruler to its pending offset once.
 */
final class HeightRulerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final HeightRuler owner;

	HeightRulerPreDrawListener(HeightRuler ruler) {
		this.owner = ruler;
	}

	@Override
	public boolean onPreDraw() {
		owner.topLayout.getViewTreeObserver().removeOnPreDrawListener(this);
		owner.scrollView.scrollTo(0, owner.pendingOffset);
		return true;
	}
}
