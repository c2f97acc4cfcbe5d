/*
 * Sends MediaMP3Server a startService intent whose only extra is state 13576259, the same code
 * PlayNextClickListener sends for the other player. No activity field is read or changed.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import com.renravan.android.server.MediaMP3Server;

final class YiJianPlayClickListener implements View.OnClickListener
{
	final MediaPlayerMP3_YiJian player;
	
	YiJianPlayClickListener (MediaPlayerMP3_YiJian activity)
	{
		player = activity;
	}
	
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(player, MediaMP3Server.class);
		intent.putExtra("state", "13576259");
		player.startService(intent);
	}
}
