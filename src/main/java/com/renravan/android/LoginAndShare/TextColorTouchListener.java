/*
 * Gives a TextView pressed-state feedback: white text on touch down, and account_text_gray on
 * release or cancel.
 */
package com.renravan.android.LoginAndShare;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renravan.android.R;

final class TextColorTouchListener implements View.OnTouchListener {
    final UserDataEditActivity activity;
    
    TextColorTouchListener(UserDataEditActivity aActivity) {
        this.activity = aActivity;
    }
  
@Override
public final boolean onTouch(View view, MotionEvent event) {
	// Views it is attached to must be TextViews, or the casts throw; other actions, such as moves,
	// leave the color as it is.
	switch(event.getAction())
	{
	case MotionEvent.ACTION_DOWN:
		((TextView) view).setTextColor(activity.getResources().getColor(R.color.white));
		break;
	case MotionEvent.ACTION_CANCEL:
	case MotionEvent.ACTION_UP:
		((TextView) view).setTextColor(activity.getResources().getColor(R.color.account_text_gray));
		break;
	}
	// Returning false leaves the event unconsumed, so click handling on the view still runs.
	return false;
}
}
