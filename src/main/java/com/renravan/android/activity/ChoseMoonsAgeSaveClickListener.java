/*
 * Triggers saving by posting message 324531, the code ChoseMoonsAgeHandler treats as the save
 * request.
 */
package com.renravan.android.activity;

import android.view.View;

final class ChoseMoonsAgeSaveClickListener implements View.OnClickListener {
    final ChoseMoonsAge activity;

    ChoseMoonsAgeSaveClickListener(ChoseMoonsAge a) {
        activity = a;
    }

    public final void onClick(View v) {
        activity.handler.sendEmptyMessage(324531);
    }
}
