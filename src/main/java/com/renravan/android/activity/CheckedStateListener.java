/*
 * Writes a MusicLove row's checkbox state into owner.checkedStates at the row position fixed at
 * construction. The add, delete and select-all listeners then read that map to find the chosen
 * tracks.
 */
package com.renravan.android.activity;

import android.widget.CompoundButton;

/** 选择状态改变监听 */
final class CheckedStateListener implements CompoundButton.OnCheckedChangeListener	
{
    public CheckedStateListener(MusicLove activity, int position, long itemId)
    {
        this.owner = activity;
        this.itemId = itemId;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton,
            boolean paramBoolean)
    {
        if (paramBoolean)
        	owner.checkedStates.put(this.position, true);
        else
        	owner.checkedStates.put(this.position, false);
    }
	
    
    final MusicLove owner;

    /**
     * This is the adapter index captured when the row view was first built; it is not changed
     * later.
     */
    int  position;
    long itemId;
}
