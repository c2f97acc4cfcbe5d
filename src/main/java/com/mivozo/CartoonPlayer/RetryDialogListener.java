/*
 * Button listener for the alert that MessageHandler builds for code 28; it reaches the activity
 * through that handler and calls exitApp.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {
    final MessageHandler handler;

    RetryDialogListener(MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.activity.exitApp();
    }
}
