/*
 * Adds the pending tracks of MusicNewTable to the existing table tapped in the list, shows that
 * table's name in a toast, then closes the screen.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;


/** 列表项点击监听 */
final class TableItemClickListener implements AdapterView.OnItemClickListener
{
    TableItemClickListener(MusicNewTable activity)
    {
    	this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long locid)
    {
        // position indexes collectTables directly, the same list and order TableListAdapter
        // displays.
        long listId = activity.collectTables.get(position).getListid();
        activity.addToTable(listId);
        Toast.makeText(activity.getApplicationContext(), "已添加到  " + activity.collectTables.get(position).getName(), 1000).show();
        activity.finish();
    }
    
    final MusicNewTable activity;
}
