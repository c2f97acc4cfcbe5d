/*
 * Any dialog button runs finishPlayback first, before System.exit(0) stops the process, so
 * playback ends before the exit.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class CloseAndExitListener implements DialogInterface.OnClickListener
{

	final Activity_Move activity;
	
	CloseAndExitListener(Activity_Move activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.finishPlayback();
		System.gc();
        System.exit(0);
	}
}
