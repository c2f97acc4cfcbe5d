/*
 * Gives a TextView button pressed feedback on the MusicLove screen. Touch down switches to the
 * pressed text colour and background, and release or cancel restores the normal pair. Other
 * actions, such as moves, change nothing.
 */
package com.renravan.android.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** 按钮触摸颜色高亮 */
final class TouchHighlightListener implements View.OnTouchListener
{
    TouchHighlightListener(MusicLove activity)
    {
    	owner = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // Action 0 (ACTION_DOWN) shows the pressed colors and 1 (ACTION_UP) or 3 (ACTION_CANCEL) restores them.
        // view must be a TextView.
        switch (event.getAction())
        {
            case 0:
            	TextView textView = (TextView) view;
                textView.setTextColor(owner.getResources().getColor(2131034141));
                view.setBackgroundResource(2130837815);
                break;
            case 3: // MotionEvent.ACTION_CANCEL
            case 1: 
          	  ((TextView)view).setTextColor(owner.getResources().getColor(2131034207));
          	  view.setBackgroundResource(2130837814);
          	  break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
    
    final MusicLove owner;
}
