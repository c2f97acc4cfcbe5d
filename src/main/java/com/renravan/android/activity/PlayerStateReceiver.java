package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that calls playNextMusic on MediaPlayerMP3 for every broadcast it receives,
 * without reading the intent.
 */
final class PlayerStateReceiver extends BroadcastReceiver
{

	PlayerStateReceiver(MediaPlayerMP3 mediaplayermp3)
	{
		activity = mediaplayermp3;
	}

	public final void onReceive(Context context, Intent intent)
	{
		activity.playNextMusic();
	}

	final MediaPlayerMP3 activity;
}
