/*
 * On click, starts FragmentAactivityM_ with an explicit intent and then finishes the player
 * activity. Because the player is finished, pressing back from the new screen does not return to
 * it.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

final class OpenMainActivityClickListener implements View.OnClickListener
{
	final MediaPlayerMP3_YiJian player;
	
	OpenMainActivityClickListener(MediaPlayerMP3_YiJian activity)
	{
		player = activity;
	}
	
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(player, FragmentAactivityM_.class);
		player.startActivity(intent);
		player.finish();
	}
}
