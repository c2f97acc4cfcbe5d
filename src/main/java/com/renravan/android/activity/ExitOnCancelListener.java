package com.renravan.android.activity;

import android.content.DialogInterface;

/**
 * Cancel listener that finishes MainAndroid and ends the process with System.exit(0) when its
 * dialog is cancelled.
 */
final class ExitOnCancelListener implements android.content.DialogInterface.OnCancelListener
{

	ExitOnCancelListener(MainAndroid mainandroid)
	{
		activity = mainandroid;
	}

	public final void onCancel(DialogInterface dialog)
	{
		activity.finish();
		System.exit(0);
	}

	final MainAndroid activity;
}
