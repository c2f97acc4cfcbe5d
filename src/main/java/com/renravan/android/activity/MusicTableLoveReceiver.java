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
        switch (action) {
        case 1:
            activity.musicAdapter.onItemAdded(data);
            break;
        case 2:
            activity.musicAdapter.onItemUpdated(data);
            if (activity.collectAdapter != null) {
                listId = data.getLongExtra("listid", -1);
                activity.collectAdapter.refresh(true, listId);
            }
            break;
        case 3:
            activity.musicAdapter.onItemsShown();
            if (activity.collectAdapter != null) {
                listId = data.getLongExtra("listid", -1);
                activity.collectAdapter.refresh(true, listId);
            }
            break;
        case 4:
            activity.musicAdapter.onItemsHidden();
            if (activity.collectAdapter != null) {
                listId = data.getLongExtra("listid", -1);
                activity.collectAdapter.refresh(false, listId);
            }
            break;
        }
    }

}
