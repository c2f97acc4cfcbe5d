package com.widget.time;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns drags on a WheelView_M into scrolling and flings into a scroller run that
 * WheelScrollHandler steps through.
 */
final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WheelView_M wheel;

	WheelGestureListener(WheelView_M wheel) {
		this.wheel = wheel;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// A touch stops a running fling where it is.
		if (wheel.scrolling) {
			wheel.scroller.forceFinished(true);
			wheel.removeScrollMessages();
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		WheelView_M.startScrolling(wheel);
		WheelView_M.doScroll(wheel, (int) -distanceY);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (wheel.adapter == null) {
			return false;
		}
		int itemHeight = wheel.getItemHeight();
		int start = wheel.currentItem * itemHeight + wheel.scrollOffset;
		int maxY = wheel.cyclic ? Integer.MAX_VALUE : wheel.adapter.getItemCount() * itemHeight;
		int minY = wheel.cyclic ? -maxY : 0;
		wheel.pendingScrollDelta = start;
		wheel.scroller.fling(0, start, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
		WheelView_M.sendScrollStep(wheel);
		return true;
	}
}
