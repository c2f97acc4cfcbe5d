/*
 * Marks every MusicLove row as selected. isAllSelected makes getView check rows drawn later, each
 * existing checkedStates entry is set true, and the boxes of rows on screen are checked now.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.CheckBox;

/** 全选列表项 */
final class SelectAllListener implements View.OnClickListener
{
    SelectAllListener(MusicLove activity)
    {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	owner.isAllSelected = true;
        
        // The loop is bounded by checkedStates' size, so only existing entries are set.
        for (int i = 0; i < owner.checkedStates.size(); i++)
        	owner.checkedStates.put(i, true);
        
        // getChildCount covers visible rows only; rows drawn later rely on isAllSelected in
        // getView.
        for (int j = 0; j < owner.listView.getChildCount(); j++)
        {
            View itemView = owner.listView.getChildAt(j);
            CheckBox checkBtn = (CheckBox) itemView.findViewById(2131296396);
            checkBtn.setChecked(true);
        }
    }
    
    final MusicLove owner;
}
