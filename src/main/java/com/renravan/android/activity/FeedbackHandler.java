/*
 * Handler bound to the feedback activity whose switch has only a default branch, so every message
 * is received and ignored.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

final class FeedbackHandler extends Handler {
    final MyFeedback activity;

    FeedbackHandler(final MyFeedback activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        default:
            break;
        }
    }
}
