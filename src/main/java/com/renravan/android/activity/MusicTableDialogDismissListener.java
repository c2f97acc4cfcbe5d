/*
 * Dismiss handler for a CustomDialog in MyMusicTableLove. On click it closes the dialog given to
 * the constructor and does nothing else.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.customview.CustomDialog;

final class MusicTableDialogDismissListener implements View.OnClickListener {
    final MyMusicTableLove activity;

    MusicTableDialogDismissListener(MyMusicTableLove activity, CustomDialog customdialog) {
        this.activity = activity;
        dialog = customdialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    private final CustomDialog dialog;
}
