/*
 * Cancel handler that removes the activity's dialog with id 12 and then calls the activity's
 * onStop method directly.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class ErrorCancelListener implements DialogInterface.OnCancelListener {
    final Activity_Move activity;

    ErrorCancelListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.removeDialog(12);
        this.activity.onStop();
    }
}
