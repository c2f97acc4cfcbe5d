/*
 * Positive dialog button for ChoseMoonsEdit that opens the gallery through the activity's own
 * openGallery method.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class ChoseMoonsEditDialogPositiveListener implements DialogInterface.OnClickListener {
    final ChoseMoonsEdit activity;

    ChoseMoonsEditDialogPositiveListener(ChoseMoonsEdit a) {
        activity = a;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.openGallery();
    }
}
