package com.renravan.android.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that calls openCamera on its ChoseMoonsEdit whenever any button it is
 * attached to is clicked.
 */
final class EditConfirmListener implements DialogInterface.OnClickListener
{

	EditConfirmListener(ChoseMoonsEdit activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.openCamera();
	}

	final ChoseMoonsEdit activity;
}
