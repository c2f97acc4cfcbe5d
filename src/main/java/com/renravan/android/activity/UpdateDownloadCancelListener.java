package com.renravan.android.activity;

import android.view.View;

/**
 * Cancel button of the download-progress dialog. It stops serverClient's download if one exists,
 * then finishes MainAndroid and ends the process.
 */
final class UpdateDownloadCancelListener implements android.view.View.OnClickListener
{

	UpdateDownloadCancelListener(UpdateHandler updatehandler)
	{
		activity = updatehandler;
	}

	public final void onClick(View v)
	{
		if (activity.activity.serverClient != null)
			activity.activity.serverClient.stopDownload();
		activity.activity.finish();
		System.exit(0);
	}

	final UpdateHandler activity;
}
