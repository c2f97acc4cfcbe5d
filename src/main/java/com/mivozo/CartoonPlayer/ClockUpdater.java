/*
 * Runnable that writes the current time string into the activity's infoView, then posts the
 * activity's hideRunnable on uiHandler to run 60000 ms (one minute) later.
 */
package com.mivozo.CartoonPlayer;

import android.util.Log;

final class ClockUpdater implements Runnable {
    final Activity_Move activity;

    ClockUpdater(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String localTime = Activity_Move.currentTime();
        this.activity.infoView.setText(localTime);
        Log.d("Activity_Move", "currentTime" + localTime);
        this.activity.uiHandler.postDelayed(this.activity.hideRunnable, 60000L);
    }
}
