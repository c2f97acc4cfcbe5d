/*
 * Cancel button of a CustomDialog shown by MyMusicTableLove. It only dismisses the dialog passed
 * in at construction and changes no data.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.customview.CustomDialog;

final class MusicTableCancelClickListener implements View.OnClickListener {
    final MyMusicTableLove activity;

    MusicTableCancelClickListener(MyMusicTableLove activity, CustomDialog customdialog) {
        this.activity = activity;
        dialog = customdialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    private final CustomDialog dialog;
}
