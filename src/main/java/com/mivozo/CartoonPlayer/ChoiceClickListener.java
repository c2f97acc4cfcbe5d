/*
 * Handles choices in the offline variant of dialog 12: index 0 stops the running task and restarts
 * from scene 0, and index 1 stops and exits the player.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class ChoiceClickListener implements DialogInterface.OnClickListener {
	final Activity_Move activity;
	ChoiceClickListener(Activity_Move activity_Move) {
		activity = activity_Move;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int index) {

		switch (index) {
		case 0: // 重新播放
			// Uses the same reset order as Activity_Move.replay, but leaves playUrl and the
			// overlays as they are.
			CartoonView.book.stopTask();
			CartoonView.sceneIndex = 0;
			activity.cartoonView.updateState2(999);
			activity.removeDialog(3);
			break;

		case 1: // 退出
			activity.onStop();
			activity.exitApp();
			activity.removeDialog(12);
			activity.finishPlayback();
			activity.finish();
			break;

		}
	}
}
