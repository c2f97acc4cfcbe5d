/*
 * A dialog button press finishes playback in the activity, then asks for garbage collection and
 * exits the process with status 0.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class CloseAndExitClickListener implements DialogInterface.OnClickListener
{
	final Activity_Move activity;
	
	CloseAndExitClickListener(Activity_Move activity)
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
