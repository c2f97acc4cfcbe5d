package com.renravan.android.activity;

import android.content.DialogInterface;

final class DialogCancelListener2 implements DialogInterface.OnCancelListener
{
	final MediaPlayerMP3_YiJian player;
	
	DialogCancelListener2 (MediaPlayerMP3_YiJian activity)
	{
		player = activity;
	}
	
	/**
	 * Nothing extra is done on cancel; the body is empty.
	 */
	@Override
	public final void onCancel(DialogInterface dialog)
	{
	}
}
