/*
 * Touch feedback for text buttons in MyMusicTableLove. On press the text turns black on the
 * focused background; on release or cancel it returns to the sub_title color and normal
 * background. The view must be a TextView for the cast. Returning false leaves the event
 * unconsumed, so the view's click handling still runs.
 */
package com.renravan.android.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renravan.android.R;

final class TextTouchHighlightListener implements View.OnTouchListener {
    final MyMusicTableLove activity;
    
    TextTouchHighlightListener(MyMusicTableLove activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            ((TextView) v).setTextColor(activity.getResources().getColor(R.color.black));
            v.setBackgroundResource(R.drawable.focusbtn_bg);
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            ((TextView) v).setTextColor(activity.getResources().getColor(R.color.sub_title));
            v.setBackgroundResource(R.drawable.normalbtn_bg);
            break;
        }
        return false;
    }

}
