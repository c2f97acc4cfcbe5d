/*
 * Dialog button handler that closes the MyMoreBaby managed dialog registered under id 918273,
 * through the activity's dismissDialog call.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class BabyDialogDismissListener implements DialogInterface.OnClickListener {
    final MyMoreBaby activity;
    
    BabyDialogDismissListener(MyMoreBaby activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.dismissDialog(918273);
    }

}
