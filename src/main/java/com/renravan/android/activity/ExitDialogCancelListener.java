/*
 * Cancel listener for a MediaPlayerMP3_YiJian dialog. It keeps the activity reference and takes no
 * action when the dialog is cancelled.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class ExitDialogCancelListener implements DialogInterface.OnCancelListener
{
	final MediaPlayerMP3_YiJian player;
	
	ExitDialogCancelListener (MediaPlayerMP3_YiJian activity)
	{
		player = activity;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog)
	{
	}
}
