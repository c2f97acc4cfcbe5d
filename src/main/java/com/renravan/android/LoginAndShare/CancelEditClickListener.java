/*
 * Ends profile editing by overwriting the stored login fields with empty values and -1, then
 * closing the activity.
 */
package com.renravan.android.LoginAndShare;

import android.view.View;

final class CancelEditClickListener implements View.OnClickListener {
    final UserDataEditActivity activity;
    
    CancelEditClickListener(UserDataEditActivity aActivity) {
        this.activity = aActivity;
    }
	@Override
	public final void onClick(View v) {
		// clear the stored login data
		UserPreferences.getInstance(activity.getApplicationContext()).saveLogin("", -1, "", "");
		activity.finish();
	}

}
