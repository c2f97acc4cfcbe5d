/*
 * Click handler that passes every click to the activity's togglePlayback and changes nothing else
 * here.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final Activity_Move activity;

    ToggleClickListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.togglePlayback();
    }
}
