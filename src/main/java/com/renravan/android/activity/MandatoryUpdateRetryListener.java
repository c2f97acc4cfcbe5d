package com.renravan.android.activity;

import android.view.View;

/**
 * Button-1 handler of the dialog built for code 1398279; it sends 1201161128, which UpdateHandler
 * answers by starting the download.
 */
final class MandatoryUpdateRetryListener implements android.view.View.OnClickListener
{

	MandatoryUpdateRetryListener(UpdateHandler updatehandler)
	{
		activity = updatehandler;
	}

	public final void onClick(View v)
	{
		activity.activity.handler.sendEmptyMessage(1201161128);
	}

	final UpdateHandler activity;
}
