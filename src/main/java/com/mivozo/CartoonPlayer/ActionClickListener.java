/*
 * Click handler that closes the activity's menu popup, then calls finishPlayback on the same
 * Activity_Move.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final Activity_Move activity;

    ActionClickListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dismissMenuPopup();
        this.activity.finishPlayback();
    }
}
