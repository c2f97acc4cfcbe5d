/*
 * Dialog button handler for ChoseMoonsAge that closes the dialog without changing the screen's
 * state.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final ChoseMoonsAge activity;

    DialogDismissListener(ChoseMoonsAge a) {
        activity = a;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
