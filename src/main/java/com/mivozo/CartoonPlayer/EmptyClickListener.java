/*
 * Click listener whose onClick does nothing; the activity reference it stores is never read here.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final Activity_Move activity;

    EmptyClickListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {}
}
