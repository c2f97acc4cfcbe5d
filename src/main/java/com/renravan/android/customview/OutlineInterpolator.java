package com.renravan.android.customview;

import android.view.animation.Interpolator;

/**
 * Fade curve of an OutlineContainer's outline: slow at first, fast at the end.
 */
final class OutlineInterpolator implements Interpolator {

	final OutlineContainer container;

	OutlineInterpolator(OutlineContainer container) {
		this.container = container;
	}

	@Override
	public final float getInterpolation(float t) {
		return t * t;
	}
}
