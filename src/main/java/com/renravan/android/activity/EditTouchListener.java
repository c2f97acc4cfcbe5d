/*
 * Touch listener that gives a TextView button a pressed look: white text on the highlight
 * background while the finger is down, then green text on the normal background. The view it is
 * attached to must be a TextView, or the cast throws.
 */
package com.renravan.android.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renravan.android.R;

final class EditTouchListener implements android.view.View.OnTouchListener
{

	EditTouchListener(ChoseMoonsEdit activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		// Pressed look while the finger is down; ACTION_UP or ACTION_CANCEL restores the normal look.
		case MotionEvent.ACTION_DOWN:
			((TextView) v).setTextColor(activity.getResources().getColor(R.color.white));
			v.setBackgroundResource(R.drawable.button_bg_hight_light);
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			((TextView) v).setTextColor(activity.getResources().getColor(R.color.green_fb));
			v.setBackgroundResource(R.drawable.button_bg);
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

	final ChoseMoonsEdit activity;
}
