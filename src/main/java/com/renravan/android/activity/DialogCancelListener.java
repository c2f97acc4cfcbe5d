package com.renravan.android.activity;

import android.content.DialogInterface;

/**
 * Cancel listener holding a FragmentAactivityM whose onCancel takes no action, leaving only the
 * dialog's own cancel handling.
 */
final class DialogCancelListener implements android.content.DialogInterface.OnCancelListener
{

	DialogCancelListener(FragmentAactivityM activity)
	{
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialog)
	{
	}

	final FragmentAactivityM activity;
}
