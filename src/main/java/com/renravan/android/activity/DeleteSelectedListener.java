/*
 * Removes every checked MusicLove track from the favourites store, then drops the cached rows,
 * resets selection and reloads the list.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.Logger;

/** 删除 选择项 */
final class DeleteSelectedListener implements View.OnClickListener
{
    DeleteSelectedListener(MusicLove activity)
    {
	    this.owner = activity;
	}

	@Override
	public final void onClick(View view)
	{
        for (int i = 0; i < owner.checkedStates.size(); i++)
        {
            // A checked position is matched to musicList by index, so both must still line up when
            // this runs.
            if (owner.checkedStates.get(i))
                DaoManage.GetDao(owner.getApplicationContext()).getDataCollectionMusic().dellove((owner.musicList.get(i)));
        }
        // itemStates caches built row views by position; clearing it makes getView build fresh
        // rows for the reloaded data.
        owner.itemStates.clear();
        owner.resetState();
        Logger.info(owner.logTag, "OnClickDel");
        owner.loadPlaylistData();
	}
	
    final MusicLove owner;
}
