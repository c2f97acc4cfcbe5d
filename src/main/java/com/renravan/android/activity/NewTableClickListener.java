/*
 * Creates a custom table named from MusicNewTable's input. It stores the table, adds the pending
 * tracks to it through addToTable, shows the name in a toast and closes the screen.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.Toast;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.PlayRecord;
import com.renravan.android.tool.Logger;

/** 新建列表 */
final class NewTableClickListener implements View.OnClickListener
{
    NewTableClickListener(MusicNewTable activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The name is used as typed, so an empty name still creates a table.
        String name = activity.nameInput.getEditableText().toString();
        String listid = "" + System.currentTimeMillis();
        // The id is the digits 1000 followed by the millisecond time, so a time of 123 gives
        // 1000123. A 13-digit time gives 17 digits, which still fits in a long.
        long tableId = Long.valueOf(new StringBuilder(String.valueOf("1000")).append(listid).toString());
        Logger.info(activity.logTag, "new table name = " + name + "  table_id = " + tableId);
        // The clock is read again here, so the stored time can differ by a few milliseconds from
        // the one inside tableId.
        PlayRecord table = new PlayRecord(null, Long.valueOf(tableId), Long.valueOf(System
                .currentTimeMillis()), name, "自定义", Long.valueOf(0L),
                Long.valueOf(1L), "", Long.valueOf(0L), "自定义");
        DaoManage.GetDao(activity.getApplicationContext()).insterTable(table, false);
        // The table record is inserted before tracks are added under its id.
        activity.addToTable(tableId);
        Toast.makeText(activity.getApplicationContext(), "已添加到  " + name, 1000).show();
        activity.finish();
    }
    
    final MusicNewTable activity;
}
