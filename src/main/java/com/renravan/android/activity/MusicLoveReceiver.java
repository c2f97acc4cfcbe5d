/*
 * Dispatches MusicLove broadcasts by the integer in the string extra "action". Action 1 goes to
 * listHelper.handleBroadcast, and 4 only shows the paused state. Actions 2 and 3 update
 * listHelper's playback display and then call owner.handleAction.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 
 * 音乐(单曲)广播接收器, 按 action 分发
 */
final class MusicLoveReceiver extends BroadcastReceiver
{
    MusicLoveReceiver(MusicLove activity)
    {
        this.owner = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // A missing or non-numeric extra makes Integer.valueOf throw NumberFormatException;
        // numbers other than 1 to 4 are ignored.
        switch (Integer.valueOf(intent.getStringExtra("action")))
        {
        	case 1: 
        		owner.listHelper.handleBroadcast(intent);
        		break;
        	case 2: 
        		owner.listHelper.onPlaybackUpdate(intent);
        		owner.handleAction(intent);
        		break;
        	case 3: 
        		owner.listHelper.showPlaying();
        		owner.handleAction(intent);
        		break;
        	case 4: 
        		owner.listHelper.showPaused();
        		break;
        }
    }
    
    final MusicLove owner;
}
