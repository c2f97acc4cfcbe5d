/*
 * Toggles playback from the panel's play button, choosing by the panel's playing flag. When
 * playing, it shows the paused look, broadcasts action "4" with the current list and song ids, and
 * sends the service state "13576252". Otherwise it calls play. An empty queue only shows a toast.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renravan.android.server.MediaMP3Server;

final class PanelPlayPauseClickListener implements View.OnClickListener
{
    final MusicPlayerPanel panel;

    PanelPlayPauseClickListener(MusicPlayerPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.panel.playList.size() != 0)
        {
            if (this.panel.playing)
            {
                // The look changes before the service answers, so the flag already reads false for
                // the next click.
                this.panel.showPaused();
                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction(MediaMP3Server.seekbarAction);
                broadcastIntent.putExtra("action", "4");
                broadcastIntent.putExtra("listid", this.panel.listId);
                broadcastIntent.putExtra("playid", this.panel.playId);
                this.panel.context.sendBroadcast(broadcastIntent);
                Intent serviceIntent = new Intent();
                serviceIntent.setClass(this.panel.context, MediaMP3Server.class);
                serviceIntent.putExtra("state", "13576252");
                this.panel.context.startService(serviceIntent);
            }
            else
            {
                this.panel.play();
            }
        }
        else
        {
            Toast.makeText(this.panel.context, "没有可播放的内容", 1000).show();
        }
    }
}
