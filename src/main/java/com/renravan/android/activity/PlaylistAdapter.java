/*
 * Supplies rows for the player's song list. Row 0 is a header showing the classify of the first
 * actionList entry. Row n shows entry n-1's name and, when its cover field is not the null marker,
 * a formatted duration. getCount adds one row for the header. After a row is built or fetched,
 * getView marks the playing song by showing its image view and storing that view in
 * player.albumCover.
 */
package com.renravan.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.sql.ActionPlayMusic;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

import java.util.HashMap;

final class PlaylistAdapter extends BaseAdapter
{
	final MediaPlayerMP3_S player;
	
	PlaylistAdapter (MediaPlayerMP3_S activity)
	{
		player = activity;
	}	
	
	HashMap viewCache = new HashMap();

	public final int getCount()
	{
		// Five songs give six rows, positions 0 to 5.
		return player.actionList.size() + 1;
	}

	public final Object getItem(int position)
	{
		// Returns the attached child view at that position, or null when none is on screen, rather
		// than a song object.
		return player.musicList.getChildAt(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View itemView;
		if (this.viewCache.get(Integer.valueOf(position)) == null)
		{
			// Row 0 is the header with the classify name, the songs follow
			if (position == 0)
			{
				// The header reads entry 0's classify, so an empty actionList makes the single
				// header row throw IndexOutOfBoundsException.
				itemView = LayoutInflater.from(player.getApplicationContext()).inflate(2130903065, null);
				((TextView)itemView.findViewById(2131296377)).setText(((ActionPlayMusic)player.actionList.get(position)).getClassify());
			}
			else
			{
				itemView = LayoutInflater.from(player.getApplicationContext()).inflate(2130903064, null);
				((TextView)itemView.findViewById(2131296377)).setText(((ActionPlayMusic)player.actionList.get(position - 1)).getName());
				// Unless cover is the DaoManage null marker, it must parse as an integer, which
				// AppUtils.getMusicTime formats for the time view. Otherwise the time view keeps
				// its layout text.
				if (!((ActionPlayMusic)player.actionList.get(position - 1)).getCover().equals(DaoManage.TABLE_ITEM_NULL))
				{
					String str = AppUtils.getMusicTime(Integer.valueOf(((ActionPlayMusic)player.actionList.get(position - 1)).getCover()).intValue());
					((TextView)itemView.findViewById(2131296399)).setText(str);
				}
			}
		}
		else
		{
			itemView = (View)this.viewCache.get(Integer.valueOf(position));
		}
 
		// The header row is skipped. Each row whose cid equals playId has its image view made
		// visible (0) and becomes player.albumCover, so the last such row rendered wins.
		if ((position != 0) && (player.playId == ((ActionPlayMusic)player.actionList.get(position - 1)).getCid().longValue()))
		{
			Logger.log(player.logTag, "position = " + position);
			player.albumCover = ((ImageView)itemView.findViewById(2131296395));
			player.albumCover.setVisibility(0);
		}
		return itemView;
	}
}
