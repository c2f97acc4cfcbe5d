/*
 * Click listener that only calls refresh on the MessageDialog it was built with; the
 * DownloadToggleListener owner is stored but not used in onClick.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class ToolRefreshClickListener implements View.OnClickListener {
    final DownloadToggleListener owner;
    private final MessageDialog refresher;

    ToolRefreshClickListener(
            final DownloadToggleListener owner,
            final MessageDialog refresher) {
        this.owner = owner;
        this.refresher = refresher;
    }

    @Override
    public final void onClick(final View v) {
        this.refresher.refresh();
    }
}
