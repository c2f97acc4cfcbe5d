/*
 * Keeps the episodeSeekBar in step with the gallery: selecting item n sets the bar's progress to
 * n, and clearing the selection leaves the bar unchanged.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;
import android.widget.AdapterView;

final class ItemSelectedListener implements AdapterView.OnItemSelectedListener
{
	
	final Activity_Move activity;
	
	ItemSelectedListener(Activity_Move activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
	{
		activity.episodeSeekBar.setProgress(position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView)
	{
		
	}
}
