package com.renravan.android.customview;

import android.view.animation.AnimationUtils;

/**
 * One frame of an OutlineContainer's fade: the outline goes from opaque to clear in 500 ms after
 * start(), then the container stops. It posts itself again while the container runs.
 */
final class OutlineUpdater implements Runnable {

	static final long DURATION = 500;

	final OutlineContainer container;

	OutlineUpdater(OutlineContainer container) {
		this.container = container;
	}

	@Override
	public final void run() {
		if (!container.isRunning()) {
			return;
		}
		long elapsed = AnimationUtils.currentAnimationTimeMillis() - container.startTime;
		if (elapsed >= DURATION) {
			container.setOutlineAlpha(0f);
			container.stop();
		} else {
			container.setOutlineAlpha(container.interpolator.getInterpolation(1f - (float) elapsed / DURATION));
			container.postOnAnimation(this);
		}
		container.invalidate();
	}
}
