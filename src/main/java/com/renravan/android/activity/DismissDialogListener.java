package com.renravan.android.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that dismisses the DialogInterface reporting the click, whatever button
 * index arrives as which.
 */
final class DismissDialogListener implements android.content.DialogInterface.OnClickListener
{

	DismissDialogListener(FragmentAactivityM activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

	final FragmentAactivityM activity;
}
