/*
 * Handles a click on an episode item by posting the jump to the episodeGallery's message queue, so
 * it runs after the current click dispatch finishes.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
	
	final Activity_Move activity;
	
	ItemClickListener(Activity_Move activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, final int position, long id)
	{
		activity.episodeGallery.post(new ItemClickRunnable(this, position));
	}
}
