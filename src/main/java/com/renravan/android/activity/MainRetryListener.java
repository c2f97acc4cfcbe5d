package com.renravan.android.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that sends empty message 1201161128 to MainAndroid's handler;
 * UpdateHandler answers that code by starting the update download.
 */
final class MainRetryListener implements android.content.DialogInterface.OnClickListener
{

	MainRetryListener(MainAndroid mainandroid)
	{
		activity = mainandroid;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.handler.sendEmptyMessage(1201161128);
	}

	final MainAndroid activity;
}
