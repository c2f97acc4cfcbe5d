/*
 * Click handler whose only action is hiding the activity's share panel; the popup and playback are
 * left untouched.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
    final Activity_Move activity;

    NoopClickListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideSharePanel();
    }
}
