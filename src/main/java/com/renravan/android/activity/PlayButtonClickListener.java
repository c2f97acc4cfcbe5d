/*
 * Opens the full player when the bar is tapped, as long as the stored queue is not empty. It scans
 * the running services for MediaMP3Server. If the service is absent, it starts it with state
 * "13576251" and the panel's list and song ids, then waits 100 ms before the panel handler
 * broadcasts OPEN. If the service is running, the message is sent at once.
 */
package com.renravan.android.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.DaoManage;

import java.util.Iterator;

final class PlayButtonClickListener implements View.OnClickListener
{
    final MusicPlayerPanel panel;

    PlayButtonClickListener(MusicPlayerPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view)
    {
        // The queue is re-read from the DAO rather than taken from the panel's cached list.
        if (DaoManage.GetDao(this.panel.context).getActionPlayList().size() != 0)
        {
            // Integer.MAX_VALUE asks for every running service. Each service's class name is then
            // compared as a string.
            Iterator<ActivityManager.RunningServiceInfo> iterator = ((ActivityManager)this.panel.context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE).iterator();
            int i = 0;
            while (iterator.hasNext())
            {
                if ("com.renravan.android.server.MediaMP3Server".equals(iterator.next().service.getClassName()))
                {
                    i = 1;
                    break;
                }
            }
            long l = 0L;
            // start the player service first and give it time before opening it
            if (i == 0)
            {
                Intent intent = new Intent();
                intent.setClass(this.panel.context, MediaMP3Server.class);
                intent.putExtra("state", "13576251");
                intent.putExtra("listid", this.panel.listId);
                intent.putExtra("playid", this.panel.playId);
                this.panel.context.startService(intent);
                l = 100L;
            }
            this.panel.handler.sendEmptyMessageDelayed(312, l);
            return;
        }
        Toast.makeText(this.panel.context, "没有正在播放歌曲", 1000).show();
    }
}
