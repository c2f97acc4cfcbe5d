package com.renravan.android.activity;

import android.view.View;

/**
 * Button-3 handler of the dialog built for code 1398279; it finishes the UpdateHandler's
 * MainAndroid and ends the process.
 */
final class MandatoryUpdateExitListener implements android.view.View.OnClickListener
{

	MandatoryUpdateExitListener(UpdateHandler updatehandler)
	{
		activity = updatehandler;
	}

	public final void onClick(View v)
	{
		activity.activity.finish();
		System.exit(0);
	}

	final UpdateHandler activity;
}
