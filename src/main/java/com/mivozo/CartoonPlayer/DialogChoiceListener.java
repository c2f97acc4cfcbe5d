/*
 * Handles the three choices of the activity's dialog 3; each choice also removes that dialog.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class DialogChoiceListener implements DialogInterface.OnClickListener {
    final Activity_Move activity;

    DialogChoiceListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Choice 0 closes the menu popup and calls playNewEpisode before removing the dialog.
        // Choice 1 calls replay. Choice 2 removes the dialog first, then calls onStop and exitApp.
        // Any other index does nothing.
        switch (which) {
            case 0:
                this.activity.dismissMenuPopup();
                this.activity.playNewEpisode();
                this.activity.removeDialog(3);
                break;
            case 1:
                this.activity.replay();
                this.activity.removeDialog(3);
                break;
            case 2:
                this.activity.removeDialog(3);
                this.activity.onStop();
                this.activity.exitApp();
                break;
        }
    }
}
