/*
 * Cancel button of the delete-confirmation MessageDialog built in BabyItemDeleteClickListener. It
 * only dismisses that dialog, so the baby list and the database stay as they were.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class BabyDeleteCancelClickListener implements View.OnClickListener {
    final BabyItemDeleteClickListener item;

    BabyDeleteCancelClickListener(BabyItemDeleteClickListener itemdeleteclicklistener, MessageDialog dialog) {
        item = itemdeleteclicklistener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    private final MessageDialog dialog;
}
