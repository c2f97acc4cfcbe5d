/*
 * Handles the next button by logging action 9, opening FragmentAactivityM_ and finishing
 * ChoseMoonsAge, so the screen closes without saving any baby data.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

final class ChoseMoonsAgeNextClickListener implements View.OnClickListener {
    final ChoseMoonsAge activity;

    ChoseMoonsAgeNextClickListener(ChoseMoonsAge a) {
        activity = a;
    }

    public final void onClick(View v) {
        activity.logger.notifyAction(9, "");
        Intent intent = new Intent();
        intent.setClass(activity, FragmentAactivityM_.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
