/*
 * Click handler that closes the menu popup and then calls playNewEpisode, the same pair that
 * choice 0 of DialogChoiceListener runs.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    final Activity_Move activity;

    NextClickListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dismissMenuPopup();
        this.activity.playNewEpisode();
    }
}
