package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler bound to a MusicNewTable; handleMessage has an empty body, so any message posted to it
 * is dropped.
 */
final class TableHandler extends Handler
{
    TableHandler(MusicNewTable activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
    }
    
    final MusicNewTable activity;
}
