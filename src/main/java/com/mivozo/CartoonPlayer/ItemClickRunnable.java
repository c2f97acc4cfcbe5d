/*
 * Performs the deferred episode jump, resets CartoonView's shared timing and redraw flags, and
 * closes the episode panel if it exists.
 */
package com.mivozo.CartoonPlayer;

final class ItemClickRunnable implements Runnable
{
	
	final ItemClickListener outer;
	
	private final int position;
	
	ItemClickRunnable(ItemClickListener itemClickListener, int position)
	{
		this.outer = itemClickListener;
		this.position = position;
	}

	@Override
	public final void run()
	{
		// Item positions start at 0 while scenes start at 1, so clicking item 0 jumps to scene 1.
		outer.activity.cartoonView.jumpToScene(position + 1);
		CartoonView.lastStepTime = System.currentTimeMillis();
		CartoonView.needsRedraw = true;
		CartoonView.flagH = false;
		CartoonView.updatePageLabel = true;
		
		if(outer.activity.episodePopup != null)
		{
			outer.activity.hideEpisodePanel();
		}
	}	
}
