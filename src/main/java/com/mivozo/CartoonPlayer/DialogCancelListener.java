/*
 * Cancel handler that removes the activity's dialog with id 3 and then calls the activity's onStop
 * method directly.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final Activity_Move activity;

    DialogCancelListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.removeDialog(3);
        this.activity.onStop();
    }
}
