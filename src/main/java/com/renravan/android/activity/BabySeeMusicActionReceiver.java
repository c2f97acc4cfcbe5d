/*
 * Routes broadcasts to the music screen's list helper by the numeric "action" string extra, so
 * each sender picks the helper call by sending 1 to 4. The receiver keeps only a reference to the
 * activity and reads its listHelper on every broadcast.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BabySeeMusicActionReceiver extends BroadcastReceiver {
    final BabySeeMusicActivity activity;

    BabySeeMusicActionReceiver(BabySeeMusicActivity a) {
        activity = a;
    }

    public final void onReceive(Context context, Intent intent) {
        // The extra is parsed as a decimal integer; a missing or non-numeric value makes
        // Integer.valueOf throw, and any number outside 1 to 4 is ignored.
        switch (Integer
                .valueOf(intent.getStringExtra("action"))) {
            case 1:
                activity.listHelper.handleBroadcast(intent);
                break;
            case 2:
                activity.listHelper.onPlaybackUpdate(intent);
                break;
            case 3:
                activity.listHelper.showPlaying();
                break;
            case 4:
                activity.listHelper.showPaused();
                break;
            default:
                break;
        }
    }
}
