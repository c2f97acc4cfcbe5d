package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

/**
 * 对话框取消监听器
 */
final class MoveDialogCancelListener implements DialogInterface.OnCancelListener {
        final Activity_Move activity;
    
    /**
     * Creates a new instance.
     *
     * @param owner the activity that shows the dialog
     */
        MoveDialogCancelListener(Activity_Move owner) {
                activity = owner;
        }

    /**
     * Called when the dialog has been cancelled.
     *
     * @param dialog the dialog
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
                // Runs when the dialog is dismissed without picking an item. It stops, exits and
                // then finishes this activity, so nothing of it remains afterwards.
                activity.onStop();
        		activity.exitApp();
        		activity.removeDialog(12);
        		activity.finishPlayback();
                activity.finish();
    }
}
