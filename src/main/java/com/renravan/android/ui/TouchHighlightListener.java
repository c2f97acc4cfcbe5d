package com.renravan.android.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

final class TouchHighlightListener implements android.view.View.OnTouchListener {
	final DownloadFragment owner;

	TouchHighlightListener(DownloadFragment fragment) {
		owner = fragment;
	}

	/**
	 * Action 0 (down) sets the pressed colour and background, and 1 (up) or 3 (cancel) restores the normal ones.
	 * Other actions change nothing. Returning false lets the click listener still get the tap.
	 */
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction()) {
		case 3:
		case 1:
			((TextView) paramView).setTextColor(owner.getResources().getColor(2131034207));
			paramView.setBackgroundResource(2130837814);
			break;
		case 0:
			((TextView) paramView).setTextColor(owner.getResources().getColor(2131034141));
			paramView.setBackgroundResource(2130837815);
		}
		return false;
	}
}
