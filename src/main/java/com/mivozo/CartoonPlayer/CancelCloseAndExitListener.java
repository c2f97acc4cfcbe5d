/*
 * On dialog cancel, stops playback through the activity, requests garbage collection, then ends
 * the whole process with status 0.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class CancelCloseAndExitListener implements DialogInterface.OnCancelListener
{
	final Activity_Move activity;
	
	CancelCloseAndExitListener(Activity_Move activity)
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
