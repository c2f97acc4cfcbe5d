package com.renravan.android.LoginAndShare;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final UserDataEditActivity activity;
    
    ConfirmDialogListener(UserDataEditActivity aActivity) {
        this.activity = aActivity;
    }
	
@Override
public final void onClick(DialogInterface dialog, int which) {
    // Calls onEditConfirmed whichever button fired it.
    activity.onEditConfirmed();
	}
}
