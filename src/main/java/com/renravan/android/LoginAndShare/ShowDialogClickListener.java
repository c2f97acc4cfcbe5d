/*
 * Click listener that asks its activity for managed dialog 12352132 through Activity.showDialog,
 * which builds it via onCreateDialog on first use.
 */
package com.renravan.android.LoginAndShare;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {
    final UserDataEditActivity activity;
    
    ShowDialogClickListener(UserDataEditActivity aActivity) {
        this.activity = aActivity;
    }
	
    @Override
    public final void onClick(View v) {
		activity.showDialog(12352132);
	}

}
