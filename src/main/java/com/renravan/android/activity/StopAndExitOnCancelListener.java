package com.renravan.android.activity;

import android.content.DialogInterface;

/**
 * Cancel listener that stops serverClient's download when serverClient is non-null, then finishes
 * MainAndroid and ends the process with System.exit(0) once its dialog is cancelled.
 */
final class StopAndExitOnCancelListener implements android.content.DialogInterface.OnCancelListener
{

	StopAndExitOnCancelListener(MainAndroid mainandroid)
	{
		activity = mainandroid;
	}

	public final void onCancel(DialogInterface dialog)
	{
		if (activity.serverClient != null)
			activity.serverClient.stopDownload();
		activity.finish();
		System.exit(0);
	}

	final MainAndroid activity;
}
