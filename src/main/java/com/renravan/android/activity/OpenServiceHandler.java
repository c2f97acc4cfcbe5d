/*
 * Runs messages for MusicPlayerPanel. Message 312, sent by PlayButtonClickListener immediately or
 * after 100 ms, broadcasts the server OPEN action through the panel's context. All other codes are
 * ignored.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class OpenServiceHandler extends Handler
{
    final MusicPlayerPanel panel;

    OpenServiceHandler(MusicPlayerPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 312:
            Intent intent = new Intent("com.renravan.android.server.OPEN");
            intent.addFlags(268435456);
            this.panel.context.sendBroadcast(intent);
            break;
        default:
            break;
        }
    }
}
