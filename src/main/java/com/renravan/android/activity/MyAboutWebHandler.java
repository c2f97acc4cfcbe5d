/*
 * Handler owned by the about web page activity; every message falls to the default case and is
 * dropped.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

final class MyAboutWebHandler extends Handler {
    final MyAboutWeb activity;

    MyAboutWebHandler(final MyAboutWeb activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
        default:
            break;
        }
    }
}
