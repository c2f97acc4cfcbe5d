/*
 * Gives a CustomListFragment text button a pressed look. On touch down it switches to the selected
 * text colour and background. On release or cancel it restores the normal background, using the
 * topmenu selected colour for the text.
 */
package com.renravan.android.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renravan.android.R;

final class ButtonTouchListener implements View.OnTouchListener {

	ButtonTouchListener(CustomListFragment customlistfragment){
		fragment = customlistfragment;
	}
	
	final CustomListFragment fragment;
	
	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			((TextView) view).setTextColor(fragment.getResources().getColor(R.color.customlist_button_selected));
			view.setBackgroundResource(R.drawable.customlist_button_background_selected);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			((TextView) view).setTextColor(fragment.getResources().getColor(R.color.topmenu_button_selected));
			view.setBackgroundResource(R.drawable.customlist_button_background);
			break;
		default:
			break;
		}

		// Returning false leaves the event unconsumed, so the view's own click handling still runs
		// after the recolouring.
		return false;
	}

	
}
