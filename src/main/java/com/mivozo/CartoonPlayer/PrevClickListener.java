/*
 * Click handler that closes the menu popup first and then asks the activity to show its episode
 * panel.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;

final class PrevClickListener implements View.OnClickListener {
    final Activity_Move activity;

    PrevClickListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dismissMenuPopup();
        this.activity.showEpisodePanel();
    }
}
