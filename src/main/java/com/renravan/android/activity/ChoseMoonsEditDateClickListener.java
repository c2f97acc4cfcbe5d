/*
 * Opens the birthday picker by asking the host activity to show managed dialog 12352133, the id
 * ChoseMoonsEditDateSetListener later dismisses.
 */
package com.renravan.android.activity;

import android.view.View;

final class ChoseMoonsEditDateClickListener implements View.OnClickListener {
    final ChoseMoonsEdit activity;

    ChoseMoonsEditDateClickListener(ChoseMoonsEdit a) {
        activity = a;
    }

    public final void onClick(View v) {
        activity.hostActivity.showDialog(12352133);
    }
}
