/*
 * Handler for the about screen whose switch has only a default case, so it receives every message
 * and ignores all of them.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

final class MyAboutHandler extends Handler {
    final MyAbout activity;

    MyAboutHandler(final MyAbout activity) {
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
