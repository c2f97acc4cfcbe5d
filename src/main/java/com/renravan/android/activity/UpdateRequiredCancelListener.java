/*
 * Cancel button of the required-update dialog. It only dismisses the activity's updateDownloader,
 * so no download begins.
 */
package com.renravan.android.activity;

import android.view.View;

final class UpdateRequiredCancelListener implements View.OnClickListener {
    final SettingUpdateHandler parent;
    
    UpdateRequiredCancelListener(SettingUpdateHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        parent.activity.updateDownloader.dismiss();
    }
}
