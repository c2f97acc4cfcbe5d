/*
 * Handles the panel's stop button by starting MediaMP3Server with the state "13576259". Unlike the
 * other panel commands, it attaches no list or song id and sends no broadcast.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import com.renravan.android.server.MediaMP3Server;

final class StopClickListener implements View.OnClickListener
{
    final MusicPlayerPanel panel;

    StopClickListener(MusicPlayerPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(this.panel.context, MediaMP3Server.class);
        intent.putExtra("state", "13576259");
        this.panel.context.startService(intent);
    }
}
