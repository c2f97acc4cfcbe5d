/*
 * Shows or hides the player's song list on each click. The value 0 is View.VISIBLE and 8 is
 * View.GONE, so a hidden list takes no layout space.
 */
package com.renravan.android.activity;

import android.view.View;

final class ToggleVisibilityClickListener implements View.OnClickListener
{
	final MediaPlayerMP3_S player;
	
	ToggleVisibilityClickListener (MediaPlayerMP3_S activity)
	{
		player = activity;
	}
	
	public final void onClick(View view)
	{
		// Any state other than visible, INVISIBLE included, is switched to visible.
		if (player.musicList.getVisibility() == 0)
		{
			player.musicList.setVisibility(8);
		}
		else
		{
			player.musicList.setVisibility(0);
		}
	}
}
