/*
 * Click listener that only dismisses the MessageDialog passed to its constructor. The player
 * activity reference is stored but never read.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class ClickDelegateListener implements View.OnClickListener
{
	final MediaPlayerMP3_YiJian player;
	private final MessageDialog helper;
	
	ClickDelegateListener (MediaPlayerMP3_YiJian activity, MessageDialog dialog)
	{
		player = activity;
		helper = dialog;
	}
	
	public final void onClick(View view)
	{
		helper.dismiss();
	}
}
