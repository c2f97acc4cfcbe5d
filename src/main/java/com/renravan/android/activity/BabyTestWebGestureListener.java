package com.renravan.android.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A fling to the right of more than 200 px closes the page.
 */
final class BabyTestWebGestureListener extends GestureDetector.SimpleOnGestureListener {
	final BabyTestWeb owner;

	BabyTestWebGestureListener(BabyTestWeb activity) {
		this.owner = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 != null && e2.getX() - e1.getX() > 200) {
			owner.finish();
			return true;
		}
		return false;
	}
}
