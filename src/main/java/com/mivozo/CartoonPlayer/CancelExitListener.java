/*
 * Cancelling the dialog calls the activity's finishPlayback and then kills the process with
 * System.exit(0), so nothing after it runs.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class CancelExitListener implements DialogInterface.OnCancelListener
{
	final Activity_Move activity;
	
	CancelExitListener(Activity_Move activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		activity.finishPlayback();
		System.gc();
        System.exit(0);
	}
}
