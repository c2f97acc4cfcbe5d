/*
 * Moves the episodeGallery to the seek bar's position only when the user lifts the finger, not on
 * each progress change; passing true to setSelection animates the move.
 */
package com.mivozo.CartoonPlayer;

import android.widget.SeekBar;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final Activity_Move activity;
	
	SeekBarListener(Activity_Move activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{
		activity.episodeGallery.setSelection(seekBar.getProgress(), true);
	}
}
