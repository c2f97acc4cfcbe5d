/*
 * Button handler for a ChoseMoonsAge dialog whose positive choice opens the gallery, passing the
 * activity to the static opener.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class ChoseMoonsAgeDialogPositiveListener implements DialogInterface.OnClickListener {
    final ChoseMoonsAge activity;

    ChoseMoonsAgeDialogPositiveListener(ChoseMoonsAge a) {
        activity = a;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ChoseMoonsAge.openGallery(activity);
    }
}
