/*
 * Performs the same shutdown as StopServicesClickListener, but from a dialog button. Whatever
 * button index arrives, it stops DownloadServer and MediaMP3Server and finishes
 * MediaPlayerMP3_YiJian without dismissing the dialog first.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.renravan.android.server.DownloadServer;
import com.renravan.android.server.MediaMP3Server;

final class StopServicesDialogListener implements DialogInterface.OnClickListener
{
	final MediaPlayerMP3_YiJian player;
	
	StopServicesDialogListener(MediaPlayerMP3_YiJian activity)
	{
		player = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(player, DownloadServer.class);
		player.stopService(intent);
		intent = new Intent(player, MediaMP3Server.class);
		player.stopService(intent);
		player.finish();
	}
}
