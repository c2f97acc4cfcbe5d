/*
 * Sends MediaMP3Server a startService intent whose only extra is state 13576258, one below the
 * 13576259 code that PlayNextClickListener sends. No player field is read or changed here.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import com.renravan.android.server.MediaMP3Server;

final class PlayPrevClickListener implements View.OnClickListener
{
	final MediaPlayerMP3_S player;
	
	PlayPrevClickListener(MediaPlayerMP3_S activity)
	{
		player = activity;
	}
	
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(player, MediaMP3Server.class);
		intent.putExtra("state", "13576258");
		player.startService(intent);
	}
}
