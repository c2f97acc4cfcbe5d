/*
 * Feeds owner.musicList to the MusicLove list view. Each position's row is built once and kept in
 * owner.itemStates, so later calls return the cached view and only refresh edit-mode visibility
 * and the check state. Building a row wires a CheckedStateListener, checks for a local download
 * and formats the duration. It also adds the row's widgets to owner.tempList and
 * owner.pendingItems. Clearing itemStates, as the delete path does, forces rows to be rebuilt.
 */
package com.renravan.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

/** 音乐(单曲)列表数据 适配器. */
public final class MusicListAdapter extends BaseAdapter
{
    public MusicListAdapter(MusicLove activity)
    {
    	this.owner = activity;
    }

    @Override
    public final int getCount()
    {
        return owner.musicList.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return owner.listView.getChildAt(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Ids are plain positions, so they shift when tracks are removed.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	MusicDataInterface loveMusic = owner.musicList.get(position);
    	ViewHolder viewHolder;
    	// A null entry means no row exists yet for this position; the incoming convertView is
    	// replaced, never reused.
    	if (owner.itemStates.get(Integer.valueOf(position)) == null)
	    {
  			convertView = LayoutInflater.from(owner.getApplicationContext()).inflate(2130903066, null);
  			viewHolder = new ViewHolder(owner);
  			viewHolder.checkBox  = ((CheckBox)convertView.findViewById(2131296396));
  			viewHolder.nameView  = ((TextView)convertView.findViewById(2131296377));
  			viewHolder.countView = ((TextView)convertView.findViewById(2131296399));
  			viewHolder.selectBox = ((CheckBox)convertView.findViewById(2131296400));
  			viewHolder.coverImage  = ((ImageView)convertView.findViewById(2131296284));
  			viewHolder.downloadBox = ((CheckBox)convertView.findViewById(2131296416));
  	        viewHolder.favoriteBox = ((CheckBox)convertView.findViewById(2131296417));
  	        viewHolder.shareBox    = ((CheckBox)convertView.findViewById(2131296418));
  	        viewHolder.statusIcon = ((ImageView)convertView.findViewById(2131296395));
  	        viewHolder.expandIcon = ((ImageView)convertView.findViewById(2131296398));
  	        viewHolder.nameView.setText(loveMusic.getName());
  	        // The listener keeps the position it was built with, which stays right because the
  	        // view is cached per position.
  	        viewHolder.checkBox.setOnCheckedChangeListener(new CheckedStateListener(owner, position, loveMusic.getDid()));
  	        String filepath = DaoManage.GetDao(owner.getApplicationContext()).checkDownloadLoacl(loveMusic.getDid());
  	        // checkDownloadLoacl returns the string "false" when no local file exists; otherwise
  	        // the path is stored on the track and the download button is hidden.
  	        if (!filepath.equals("false"))
  	        {
  	            (owner.musicList.get(position)).setFilepath(filepath);
  	            viewHolder.downloadBox.setVisibility(View.GONE);
  	        }
  	        // A value other than TABLE_ITEM_NULL is parsed as an int and formatted by getMusicTime
  	        // into countView; a non-numeric value throws NumberFormatException.
  	        if (!loveMusic.getCover().equals(DaoManage.TABLE_ITEM_NULL))
  	        {
  	        	String l = AppUtils.getMusicTime(Integer.valueOf(loveMusic.getCover()).intValue());
  	            viewHolder.countView.setText(l);
  	        }
  	        // The favourite box starts checked on every row built here.
  	        viewHolder.favoriteBox.setChecked(true);
  	
  	        // This is the same view as viewHolder.expandIcon.
  	        owner.tempList.add((ImageView)convertView.findViewById(2131296398));
  	        owner.pendingItems.add(viewHolder.checkBox);
  	        convertView.setTag(viewHolder);
  	        owner.itemStates.put(Integer.valueOf(position), convertView);
	    }
	    else
	    {
	      convertView = (View)owner.itemStates.get(Integer.valueOf(position));
	      viewHolder = (ViewHolder)convertView.getTag();
	    }
	    // In edit mode the checkbox takes the expand icon's place; outside it the two swap back.
	    if (owner.isEditing)
	    {
	    	viewHolder.checkBox.setVisibility(View.VISIBLE);
	    	viewHolder.expandIcon.setVisibility(View.GONE);
	    }
	    else
	    {
	    	viewHolder.checkBox.setVisibility(View.GONE);
	    	viewHolder.expandIcon.setVisibility(View.VISIBLE);
	    }
	    Logger.info(owner.logTag, new StringBuilder(String.valueOf(owner.checkedStates.size())).append("--").append(position).toString());
	    // Select-all forces the box on; otherwise it shows checkedStates for this position.
	    // setChecked fires CheckedStateListener, which writes the same value back.
	    if (owner.isAllSelected)
	    	viewHolder.checkBox.setChecked(true);
	    else 
	    	viewHolder.checkBox.setChecked(owner.checkedStates.get(position));
	
	    Logger.debug(owner.logTag, "getView " + loveMusic.getName());
	    return convertView;

    }
    
    final MusicLove owner;
}
