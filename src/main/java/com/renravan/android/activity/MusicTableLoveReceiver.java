/*
 * Broadcast receiver for MyMusicTableLove. It parses the "action" extra as a number and forwards
 * playback events to the music adapter: 1 to its broadcast handler, 2 as a playback update, 3 as
 * playing and 4 as paused. For 2, 3 and 4, when collectAdapter exists, it also updates the collect
 * list named by "listid", passing true for 2 and 3 and false for 4.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MusicTableLoveReceiver extends BroadcastReceiver {
    final MyMusicTableLove activity;
    
    MusicTableLoveReceiver(MyMusicTableLove activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent data) {
        long listId;
        int action = Integer.valueOf(data.getStringExtra("action"));
        // Action values other than 1 to 4 fall through the switch with no effect.
        switch (action) {
        case 1:
            activity.musicAdapter.handleBroadcast(data);
            break;
        case 2:
            activity.musicAdapter.onPlaybackUpdate(data);
            if (activity.collectAdapter != null) {
                // listid defaults to -1 when the broadcast does not carry it.
                listId = data.getLongExtra("listid", -1);
                activity.collectAdapter.updateCollect(true, listId);
            }
            break;
        case 3:
            activity.musicAdapter.showPlaying();
            if (activity.collectAdapter != null) {
                listId = data.getLongExtra("listid", -1);
                activity.collectAdapter.updateCollect(true, listId);
            }
            break;
        case 4:
            activity.musicAdapter.showPaused();
            if (activity.collectAdapter != null) {
                listId = data.getLongExtra("listid", -1);
                activity.collectAdapter.updateCollect(false, listId);
            }
            break;
        }
    }

}
