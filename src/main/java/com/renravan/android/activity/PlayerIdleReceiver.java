/*
 * Broadcast receiver bound to a MediaPlayerMP3_S instance. Its onReceive body is empty, so a
 * broadcast delivered to it has no effect.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PlayerIdleReceiver extends BroadcastReceiver
{
	final MediaPlayerMP3_S player;
	
	PlayerIdleReceiver (MediaPlayerMP3_S activity)
	{
		super();
		player = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
	}
}
