/*
 * Lists the panel's queue, one row per song with its zero-based position and name. The row at the
 * panel's currentIndex is coloured to mark the current song.
 */
package com.renravan.android.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renravan.android.sql.ActionPlayMusic;

import java.util.HashMap;

final class PanelPlaylistAdapter extends BaseAdapter
{
    final MusicPlayerPanel panel;
    HashMap viewMap = new HashMap();

    PanelPlaylistAdapter(MusicPlayerPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final int getCount()
    {
        // Reads the panel's playList on every call, so after the panel swaps the list,
        // notifyDataSetChanged is enough to refresh the rows.
        return this.panel.playList.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the list view's child view at this index rather than an ActionPlayMusic entry.
        // It returns null when there is no such child.
        return this.panel.listView.getChildAt(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call, and convertView is not reused.
        View itemView = LayoutInflater.from(this.panel.context).inflate(2130903064, null);
        ItemViewHolder holder = new ItemViewHolder(this.panel);
        holder.titleView = ((TextView)itemView.findViewById(2131296377));
        holder.indexView = ((TextView)itemView.findViewById(2131296397));
        itemView.setTag(holder);
        holder.titleView.setText(((ActionPlayMusic)this.panel.playList.get(position)).getName());
        // Positions start at 0, so the first song shows "0".
        holder.indexView.setText("" + position);
        // viewMap keeps the latest row view built for each position, replacing any older one.
        this.viewMap.put(Integer.valueOf(position), itemView);
        // highlight the current song
        if (this.panel.currentIndex == position)
            holder.titleView.setTextColor(Color.rgb(192, 98, 125));
        else
            holder.titleView.setTextColor(Color.rgb(124, 124, 124));
        return itemView;
    }
}
