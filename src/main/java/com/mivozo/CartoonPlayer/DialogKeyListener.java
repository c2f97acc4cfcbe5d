/*
 * Key listener for the activity's dialog 3 that turns Home and Back presses into leaving playback
 * and swallows the Search key.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
    final Activity_Move activity;

    DialogKeyListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Codes are KeyEvent constants. 3 is HOME: finishPlayback, then finish. 4 is BACK: onStop,
        // then exitApp. Both return false, so the key is not reported as consumed. 84 is SEARCH
        // and is consumed by returning true.
        switch (keyCode) {
            case 3:
                this.activity.removeDialog(3);
                this.activity.finishPlayback();
                this.activity.finish();
                break;
            case 4:
                this.activity.removeDialog(3);
                this.activity.onStop();
                this.activity.exitApp();
                break;
            case 84:
                return true;
        }

        return false;
    }
}
