package com.renravan.android.activity;

import android.view.View;

/**
 * Button-1 handler of the dialog built for code 1398278; it sends 1201161128 so that UpdateHandler
 * starts the download.
 */
final class UpdateRetryListener implements android.view.View.OnClickListener
{

	UpdateRetryListener(UpdateHandler updatehandler)
	{
		activity = updatehandler;
	}

	public final void onClick(View v)
	{
		activity.activity.handler.sendEmptyMessage(1201161128);
	}

	final UpdateHandler activity;
}
