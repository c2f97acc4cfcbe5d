/*
 * Handles skip by logging action 9, the same action as the next button, and finishing
 * ChoseMoonsAge without saving or opening another screen.
 */
package com.renravan.android.activity;

import android.view.View;

final class ChoseMoonsAgeSkipClickListener implements View.OnClickListener {
    final ChoseMoonsAge activity;

    ChoseMoonsAgeSkipClickListener(ChoseMoonsAge a) {
        activity = a;
    }

    public final void onClick(View v) {
        activity.logger.notifyAction(9, "");
        activity.finish();
    }
}
