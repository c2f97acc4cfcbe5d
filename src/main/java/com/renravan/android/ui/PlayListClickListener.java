/*
 * Plays an album from the confirmation dialog. If the album is not already active, it becomes the
 * active play list and is logged in history. The player then opens at its first song and the
 * dialog closes.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;

import com.renravan.android.activity.MediaPlayerMP3_S_;
import com.renravan.android.customview.CustomDialog;
import com.renravan.android.net.AlbumData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.sql.TableDataCollect;

final class PlayListClickListener implements android.view.View.OnClickListener {
	final CustomListFragment owner;
	private final AlbumData item;
    private final CustomDialog popup;
    
    PlayListClickListener(CustomListFragment fragment, AlbumData aitem, CustomDialog pop) {
    	owner = fragment;
    	item = aitem;
    	popup = pop;
    }
	
	public final void onClick(View view) {
	    // The play list and the history entry are written only when the album is not already
	    // active, so replaying it adds no history entry.
	    if(DaoManage.GetDao(owner.activity).getActionPlayListId() != item.playRecord.getDid().longValue()) {
	        DaoManage.GetDao(owner.activity).updateActionPlaylist(item.songs, item.playRecord.getDid());
	        TableDataCollect tabledatacollect = new TableDataCollect(item.playRecord);
	        DaoManage.GetDao(owner.activity).insterHistory(tabledatacollect);
	    }
	
	    Intent intent = new Intent();
	    // The first song of item.songs starts playback, so songs must not be empty.
	    intent.putExtra("palyid", ((MusicDataInterface)item.songs.get(0)).getDid());
	    intent.putExtra("position", 0);
	    intent.putExtra("listid", item.playRecord.getDid());
	    intent.putExtra("classifindex", 12);
	    intent.putExtra("isyijian", true);
	    intent.setClass(owner.activity, MediaPlayerMP3_S_.class);
	    // Started through the fragment, so the fragment must still be attached when the button is
	    // tapped.
	    owner.startActivity(intent);
	    popup.dismiss();
	}
}
