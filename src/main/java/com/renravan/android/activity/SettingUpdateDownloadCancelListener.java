/*
 * Cancels an update download on click: stops the activity's local server download if a server
 * exists, then dismisses the downloader.
 */
package com.renravan.android.activity;

import android.view.View;

final class SettingUpdateDownloadCancelListener implements View.OnClickListener {
    final SettingUpdateHandler parent;

    SettingUpdateDownloadCancelListener(SettingUpdateHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        // Without a local server, only the dismiss runs.
        if (parent.activity.localServer != null) {
            parent.activity.localServer.stopDownload();
        }
        parent.activity.updateDownloader.dismiss();
    }
}
