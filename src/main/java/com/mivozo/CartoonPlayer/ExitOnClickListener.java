/*
 * A dialog button press requests garbage collection and then exits the process with status 0,
 * without calling into the activity.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener
{
	final Activity_Move activity;
	
	ExitOnClickListener(Activity_Move activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		System.gc();
        System.exit(0);
	}
}
