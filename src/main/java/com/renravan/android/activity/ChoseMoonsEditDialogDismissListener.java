/*
 * Dialog button handler for ChoseMoonsEdit that closes the dialog without changing any screen
 * state.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class ChoseMoonsEditDialogDismissListener implements DialogInterface.OnClickListener {
    final ChoseMoonsEdit activity;

    ChoseMoonsEditDialogDismissListener(ChoseMoonsEdit a) {
        activity = a;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
