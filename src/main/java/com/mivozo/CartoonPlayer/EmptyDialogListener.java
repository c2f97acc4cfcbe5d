/*
 * Dialog click listener whose onClick does nothing for any button index; the activity reference it
 * keeps is not used.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {
    final Activity_Move activity;

    EmptyDialogListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
