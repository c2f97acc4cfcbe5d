package com.renravan.android.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

final class TextTabTouchListener implements View.OnTouchListener
{
    final MusicNewYiJian owner;

    TextTabTouchListener(MusicNewYiJian activity)
    {
        this.owner = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // ACTION_DOWN (0) sets the pressed colour and background, and ACTION_UP (1) or ACTION_CANCEL (3) restores them.
        // Every other action leaves the current look.
        switch (event.getAction())
        {
        case 0:
            ((TextView)view).setTextColor(this.owner.getResources().getColor(2131034141));
            view.setBackgroundResource(2130837815);
            break;
        case 3: // MotionEvent.ACTION_CANCEL
        case 1:
            ((TextView)view).setTextColor(this.owner.getResources().getColor(2131034207));
            view.setBackgroundResource(2130837814);
            break;
        default:
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
