/*
 * Dialog button listener that closes FragmentAactivityM. It reports action 2 with an empty detail
 * to startupLogger, asks the system to stop DownloadServer and then MediaMP3Server, and finishes
 * the activity last.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.renravan.android.server.DownloadServer;
import com.renravan.android.server.MediaMP3Server;

final class FragmentExitDialogListener implements android.content.DialogInterface.OnClickListener
{

	FragmentExitDialogListener(FragmentAactivityM activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.startupLogger.notifyAction(2, "");
		Intent intentd = new Intent(activity, DownloadServer.class);
		activity.stopService(intentd);
		intentd = new Intent(activity, MediaMP3Server.class);
		activity.stopService(intentd);
		activity.finish();
	}

	final FragmentAactivityM activity;
}
