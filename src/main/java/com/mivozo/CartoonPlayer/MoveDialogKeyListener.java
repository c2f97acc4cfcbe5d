package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 对话框键盘监听器
 */
final class MoveDialogKeyListener implements DialogInterface.OnKeyListener {
        final Activity_Move activity;
    
    /**
     * Creates a new instance.
     *
     * @param owner the activity that shows the dialog
     */
        MoveDialogKeyListener(Activity_Move owner) {
                activity = owner;
        }

    /**
     * Called when the dialog has detected a key event.
     *
     * @param dialog the dialog
     * @param keyCode the key code
     * @param event the key event
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning true consumes the key. Returning false leaves it to the dialog's default key
		// handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
        		activity.removeDialog(3);
        		activity.onStop();
        		activity.exitApp();
        		return false;
		// Search is consumed so it has no effect while the dialog is showing.
		case KeyEvent.KEYCODE_SEARCH:
				return true;
				
		// Home ends playback and the activity, then falls through to return false.
		case KeyEvent.KEYCODE_HOME:
				activity.removeDialog(3);
				activity.finishPlayback();
        		activity.finish();
				break;

		default:
			return false;
		}
		return false;
    }
}
