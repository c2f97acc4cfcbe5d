/*
 * Dialog button listener that dismisses whichever dialog was clicked, whatever button index
 * arrives. The stored activity is never read.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener
{
	final MediaPlayerMP3_YiJian player;
	
	DismissDialogClickListener(MediaPlayerMP3_YiJian activity)
	{
		player = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
