/*
 * Update button of the plain update dialog. It posts 1201161128 to the activity's handler, which
 * clears old files and begins the download.
 */
package com.renravan.android.activity;

import android.view.View;

final class UpdateRetryClickListener implements View.OnClickListener {
    final SettingUpdateHandler parent;
    
    UpdateRetryClickListener(SettingUpdateHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        parent.activity.handler.sendEmptyMessage(1201161128);
    }
}
