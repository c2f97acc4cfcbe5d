/*
 * Tints a TextView while it is pressed, using the owning activity's resources. ACTION_DOWN
 * switches the text to registlink_color2, and ACTION_UP or ACTION_CANCEL restores registlink.
 */
package com.renravan.android.LoginAndShare;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renravan.android.R;

final class ButtonTouchColorListener implements View.OnTouchListener {
	final LoginPhoneNumberActivity activity;
	ButtonTouchColorListener(LoginPhoneNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The view must be a TextView, or the casts below throw ClassCastException.
		switch (event.getAction()) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			((TextView) v).setTextColor(activity.getResources().getColor(
					R.color.registlink));
			break;
		}
		case MotionEvent.ACTION_DOWN: {
			((TextView) v).setTextColor(activity.getResources().getColor(
					R.color.registlink_color2));
			break;
		}
		default:
			break;
		}
		// Returning false leaves the touch unconsumed, so the view's own click handling still runs
		// after the colour change.
		return false;
	}
}
