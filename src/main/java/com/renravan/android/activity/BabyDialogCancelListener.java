/*
 * Cancel listener for a MyMoreBaby dialog. onCancel has an empty body, so cancelling triggers no
 * action in this class.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class BabyDialogCancelListener implements DialogInterface.OnCancelListener {
    final MyMoreBaby activity;
    
    BabyDialogCancelListener(MyMoreBaby activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        
    }

}
