package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

/**
 * 对话框按钮点击监听器
 */
final class MoveDialogClickListener implements DialogInterface.OnClickListener {
    final Activity_Move activity;
    
    /**
     * Creates a new instance.
     *
     * @param owner the activity that shows the dialog
     */
    MoveDialogClickListener(Activity_Move owner) {
        activity = owner;
    }

    /**
     * Called when an entry of the dialog has been clicked.
     *
     * @param dialog the dialog
     * @param which the clicked entry
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
		// which is the index of the pressed item. 0 rewinds the book and replays from scene 0, 1
		// leaves the app, and any other value does nothing.
		switch (which) {
		case 0:
	        CartoonView.book.stopTask();
	        CartoonView.sceneIndex = 0;
	        CartoonView.url = Activity_Move.playUrl;
	        activity.cartoonView.updateState2(999);
	        activity.removeDialog(3);
			break;
		case 1:
    		activity.removeDialog(12);
            activity.onStop();
	    	activity.exitApp();
			break;

		default:
			break;
		}
    }
}
