/*
 * Dialog button listener that passes its UserDataEditActivity to the static
 * UserDataEditActivity.openGallery helper.
 */
package com.renravan.android.LoginAndShare;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * Activity handed to openGallery, set once by the constructor.
     */
    final UserDataEditActivity activity;
    
    ConfirmDialogListener(UserDataEditActivity aActivity) {
        this.activity = aActivity;
    }
	
@Override
public final void onClick(DialogInterface dialog, int which) {
    // Opens the album whichever button fired it.
    UserDataEditActivity.openGallery(activity);
	}
}
