/*
 * Runs the view's redraw loop: while CartoonView.running is set, each message records the current
 * time in timeA, queues the next message after view.timeB milliseconds and invalidates the view.
 * Clearing running stops the loop.
 */
package com.mivozo.CartoonPlayer;

import android.os.Handler;
import android.os.Message;

final class RedrawHandler extends Handler
{
    final CartoonView view;

    RedrawHandler(CartoonView view)
    {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message m)
    {
        if(CartoonView.running)
        {
        	view.timeA  =  System.currentTimeMillis();
            // Removing pending messages first keeps a single loop going even if extra messages
            // were posted.
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), view.timeB);
            view.invalidate();
        }
    }
}
