/*
 * Dialog button listener that passes its UserDataEditActivity to the static
 * UserDataEditActivity.camera helper.
 */
package com.renravan.android.LoginAndShare;

import android.content.DialogInterface;

final class SecondConfirmDialogListener implements DialogInterface.OnClickListener {
    final UserDataEditActivity activity;
    
    SecondConfirmDialogListener(UserDataEditActivity aActivity) {
        this.activity = aActivity;
    }
@Override
public final void onClick(DialogInterface dialog, int which) {
    // Opens the camera whichever button fired it.
    UserDataEditActivity.camera(activity);
	}
}
