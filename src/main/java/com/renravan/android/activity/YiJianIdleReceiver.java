/*
 * Broadcast receiver holding a MediaPlayerMP3_YiJian reference. Its onReceive body is empty, so a
 * delivered broadcast leaves the activity unchanged.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class YiJianIdleReceiver extends BroadcastReceiver
{
	final MediaPlayerMP3_YiJian player;
	
	YiJianIdleReceiver (MediaPlayerMP3_YiJian activity)
	{
		super();
		player = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
	}
}
