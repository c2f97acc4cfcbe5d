package com.renravan.android.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener holding a ChoseMoonsEdit whose onClick takes no action for any button.
 */
final class EditCancelListener implements DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
	}

	EditCancelListener(ChoseMoonsEdit activity)
	{
		this.activity = activity;
	}

	final ChoseMoonsEdit activity;
}
