/*
 * Dialog button listener that dismisses the dialog it is attached to, whatever button index
 * arrives.
 */
package com.renravan.android.LoginAndShare;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final UserDataEditActivity activity;
    
    DismissDialogListener(UserDataEditActivity aActivity) {
        this.activity = aActivity;
    }
	
@Override
public final void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
	}
}
