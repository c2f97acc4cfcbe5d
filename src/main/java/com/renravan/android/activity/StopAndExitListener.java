package com.renravan.android.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that stops serverClient's download when serverClient is non-null, then
 * finishes MainAndroid and ends the process with System.exit(0).
 */
final class StopAndExitListener implements android.content.DialogInterface.OnClickListener
{

	StopAndExitListener(MainAndroid mainandroid)
	{
		activity = mainandroid;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if (activity.serverClient != null)
			activity.serverClient.stopDownload();
		activity.finish();
		System.exit(0);
	}

	final MainAndroid activity;
}
