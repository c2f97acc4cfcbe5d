package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import com.renravan.android.server.DownloadServer;
import com.renravan.android.server.MediaMP3Server;

/**
 * View click listener that closes FragmentAactivityM. It sends action 2 with an empty detail to
 * startupLogger, asks the system to stop DownloadServer and MediaMP3Server, and then finishes the
 * activity.
 */
final class FragmentStopServicesListener implements android.view.View.OnClickListener
{

	FragmentStopServicesListener(FragmentAactivityM activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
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
