/*
 * Click handler whose only action is calling finishPlayback on the activity; unlike
 * ActionClickListener, it leaves the menu popup open.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;

final class MenuClickListener implements View.OnClickListener {
    final Activity_Move activity;

    MenuClickListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishPlayback();
    }
}
