package com.renravan.android.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that finishes MainAndroid and then ends the whole process with
 * System.exit(0), for any button.
 */
final class ExitListener implements android.content.DialogInterface.OnClickListener
{

	ExitListener(MainAndroid mainandroid)
	{
		activity = mainandroid;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
		System.exit(0);
	}

	final MainAndroid activity;
}
