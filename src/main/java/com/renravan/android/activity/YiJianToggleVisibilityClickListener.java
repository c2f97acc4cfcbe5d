/*
 * Flips the YiJian activity's listView between visible (0) and gone (8) on each click. Any other
 * state, INVISIBLE included, becomes visible.
 */
package com.renravan.android.activity;

import android.view.View;

final class YiJianToggleVisibilityClickListener implements View.OnClickListener
{
	final MediaPlayerMP3_YiJian player;
	
	YiJianToggleVisibilityClickListener (MediaPlayerMP3_YiJian activity)
	{
		player = activity;
	}
	
	public final void onClick(View view)
	{
		if (player.listView.getVisibility() == 0)
		{
			player.listView.setVisibility(8);
		}
		else
		{
			player.listView.setVisibility(0);
		}
	}
}
