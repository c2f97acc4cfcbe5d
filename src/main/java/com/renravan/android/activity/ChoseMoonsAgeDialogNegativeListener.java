/*
 * Button handler for a ChoseMoonsAge dialog whose negative choice starts the camera, passing the
 * activity to the static opener.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class ChoseMoonsAgeDialogNegativeListener implements DialogInterface.OnClickListener {
    final ChoseMoonsAge activity;

    ChoseMoonsAgeDialogNegativeListener(ChoseMoonsAge a) {
        activity = a;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ChoseMoonsAge.openCamera(activity);
    }
}
