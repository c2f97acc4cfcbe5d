/*
 * Click listener that dismisses the MessageDialog given at construction, whichever view is
 * clicked; it never reads the activity.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class DialogButtonListener implements android.view.View.OnClickListener
{

	DialogButtonListener(FragmentAactivityM activity, MessageDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View v)
	{
		dialog.dismiss();
	}

	final FragmentAactivityM activity;
	private final MessageDialog dialog;
}
