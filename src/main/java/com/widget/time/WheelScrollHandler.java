package com.widget.time;

import android.os.Handler;
import android.os.Message;

/**
 * Steps a WheelView_M's scroller: message 0 is a fling, which snaps to the nearest item when it
 * stops; message 1 is that snap, which ends the scroll.
 */
final class WheelScrollHandler extends Handler {
	final WheelView_M wheel;

	WheelScrollHandler(WheelView_M wheel) {
		this.wheel = wheel;
	}

	@Override
	public void handleMessage(Message msg) {
		wheel.scroller.computeScrollOffset();
		int currY = wheel.scroller.getCurrY();
		int delta = wheel.pendingScrollDelta - currY;
		wheel.pendingScrollDelta = currY;
		if (delta != 0) {
			WheelView_M.doScroll(wheel, delta);
		}
		// Close enough to the end counts as there, so the last step is not waited for.
		if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
			wheel.scroller.forceFinished(true);
		}
		if (!wheel.scroller.isFinished()) {
			sendEmptyMessage(msg.what);
		} else if (msg.what == 0) {
			wheel.scrollToNearestItem();
		} else {
			wheel.onScrollFinished();
		}
	}
}
