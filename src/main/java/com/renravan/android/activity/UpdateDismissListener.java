package com.renravan.android.activity;

import android.view.View;

/**
 * Button-3 handler of the dialog built for code 1398278; it dismisses that dialog and sends
 * 1398276, which UpdateHandler answers with startSplashDelay.
 */
final class UpdateDismissListener implements android.view.View.OnClickListener
{

	UpdateDismissListener(UpdateHandler updatehandler)
	{
		activity = updatehandler;
	}

	public final void onClick(View v)
	{
		activity.activity.dialogHelper.dismiss();
		activity.activity.handler.sendEmptyMessage(1398276);
	}

	final UpdateHandler activity;
}
