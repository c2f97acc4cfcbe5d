/*
 * Handles a tap on a MusicLove row. If the row's selection box is showing, the tap flips it, and
 * CheckedStateListener records the new state in checkedStates. Otherwise this list becomes the
 * active playlist when it is not one already, and the player opens at the tapped track.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.Logger;

/** 点击监听  
 *  - 选择框可见时切换选择
 *  - 否则启动播放 
 */
final class MusicItemClickListener implements
        AdapterView.OnItemClickListener
{
    MusicItemClickListener(MusicLove activity)
    {
        this.owner = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long locid)
    {
        Logger.info(owner.logTag, "position = " + position);
    	CheckBox selectBox = (CheckBox) view.findViewById(2131296396);
        // Box visibility stands for edit mode here, since the adapter shows the box only while
        // owner.isEditing is true.
        if (selectBox.getVisibility() == View.VISIBLE)
        {
            if (selectBox.isChecked())
                selectBox.setChecked(false);
            else
                selectBox.setChecked(true);
        }
        else
        {
            // The active playlist is only rewritten when its id differs from listId, so repeat
            // taps in the same list skip the database write.
            if (DaoManage.GetDao(owner.getApplicationContext()).getActionPlayListId() != owner.listId)
                DaoManage.GetDao(owner.getApplicationContext()).updateActionPlaylist(
                        owner.musicList, owner.listId);

            Intent intent = new Intent();
            // The player receives the track's did, its index and the list id; the receiver must
            // read the key exactly as spelled, palyid.
            intent.putExtra("palyid", owner.musicList
                    .get(position).getDid());
            Logger.info(owner.logTag, "play  = " + owner.musicList
                    .get(position).getDid());
            intent.putExtra("position", position);
            intent.putExtra("listid", owner.listId);
            intent.setClass(owner.getApplicationContext(), MediaPlayerMP3_S_.class);
            owner.startActivity(intent);
        }
    }
    
    final MusicLove owner;

}
