/*
 * On click, stops DownloadServer and then MediaMP3Server and finishes the activity. stopService
 * returns false without error when a service is not running, so the click works whether or not
 * either service was started.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import com.renravan.android.server.DownloadServer;
import com.renravan.android.server.MediaMP3Server;

final class StopServicesClickListener implements View.OnClickListener
{
	final MediaPlayerMP3_YiJian player;
	
	StopServicesClickListener (MediaPlayerMP3_YiJian player2)
	{
		player = player2;
	}
	
	public final void onClick(View view)
	{
		Intent intent = new Intent(player, DownloadServer.class);
		player.stopService(intent);
		intent = new Intent(player, MediaMP3Server.class);
		player.stopService(intent);
		player.finish();
	}
}
