/*
 * Leaves edit mode on the MusicLove screen: it clears the editing and select-all flags, shows the
 * playing icon again and hides the edit bar.
 */
package com.renravan.android.activity;

import android.view.View;

/** 编辑取消 */
final class ClearSelectionListener implements View.OnClickListener
{
    ClearSelectionListener(MusicLove activity)
    {
    	this.owner = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	owner.isEditing = false;
        owner.isAllSelected = false;
        // playingIcon can be null, so it is only shown when present.
        if (owner.playingIcon != null)
            owner.playingIcon.setVisibility(View.VISIBLE);
        owner.editBar.setVisibility(View.GONE);
    }
    
    final MusicLove owner;
}
