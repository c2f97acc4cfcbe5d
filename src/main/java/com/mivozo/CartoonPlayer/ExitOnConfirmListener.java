/*
 * Pressing any button of the dialog ends the process with System.exit(0) after a garbage
 * collection request; the which argument is not read.
 */
package com.mivozo.CartoonPlayer;

import android.content.DialogInterface;

final class ExitOnConfirmListener implements DialogInterface.OnClickListener
{
	final Activity_Move activity;
	
	ExitOnConfirmListener(Activity_Move activity)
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
