/*
 * Forwards a favourite click to player.screenHandler as message 129827642, the code that
 * PlayerMessageHandler treats as a favourite toggle.
 */
package com.renravan.android.activity;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener
{
	final MediaPlayerMP3_S player;
	
	FavoriteClickListener (MediaPlayerMP3_S player2)
	{
		player = player2;
	}
	
	public final void onClick(View view)
	{
		player.screenHandler.sendEmptyMessage(129827642);
	}
}
