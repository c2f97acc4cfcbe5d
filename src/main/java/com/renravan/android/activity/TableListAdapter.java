/*
 * Shows MusicNewTable.collectTables as a list of names, one text row per table, inflating a row
 * only when no recycled view is offered.
 */
package com.renravan.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** 列表Adapter */
final class TableListAdapter extends BaseAdapter
{
    TableListAdapter(MusicNewTable activity)
    {
       this.activity = activity;
    }

    @Override
    public final int getCount()
    {
        return activity.collectTables.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return activity.collectTables.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Positions serve as ids.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        TextView tv = null;
        if (convertView == null)
        {
            convertView = activity.inflater.inflate(2130903159, null);
        }
        // The layout's root must be a TextView, since the view is cast directly; a recycled view
        // is cast the same way.
        tv = (TextView) convertView;
        // Joining with "" turns a null name into the text "null" instead of throwing.
        tv.setText("" + (activity.collectTables.get(position)).getName());

        return tv;
    }
    
    final MusicNewTable activity;
}
