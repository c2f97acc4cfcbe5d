/*
 * Sends MediaMP3Server a startService intent whose only extra is state 13576259.
 * YiJianPlayClickListener sends the same code. No player field is read or changed here.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import com.renravan.android.server.MediaMP3Server;

final class PlayNextClickListener implements View.OnClickListener
{
	final MediaPlayerMP3_S player;
	
	PlayNextClickListener(MediaPlayerMP3_S player2)
	{
		player = player2;
	}
	
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(player, MediaMP3Server.class);
		intent.putExtra("state", "13576259");
		player.startService(intent);
	}
}
