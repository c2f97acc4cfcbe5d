/*
 * OK button handler for a MyMoreBaby dialog. Its onClick body is empty, so this class does nothing
 * when the button is pressed.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class BabyDialogOkListener implements DialogInterface.OnClickListener {
    final MyMoreBaby activity;
    
    BabyDialogOkListener(MyMoreBaby activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        
    }

}
