package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/** 添加到列表按钮点击事件 */
final class AddToTableListener implements View.OnClickListener
{
    AddToTableListener(MusicLove activity)
    {
    	this.owner = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Checked positions index owner.musicList, and the dids of those tracks are appended to
        // owner.selectedItems.
        // The list is emptied first, so that a song unticked since the last add is not sent again.
        owner.selectedItems.clear();
        for (int i = 0; i < owner.checkedStates.size(); i++)
        {
            if (owner.checkedStates.get(i))
                owner.selectedItems.add((owner.musicList.get(i)).getDid());
        }

        if(owner.selectedItems.size() != 0)
        {
            // The dids are unboxed into a long[] for "arreyid" and passed with "addmodel" 1. An
            // empty selection shows a toast instead.
            long[] ablum_did = new long[owner.selectedItems.size()];
            for (int n = 0; n < owner.selectedItems.size(); n++)
                ablum_did[n] = ((Long) owner.selectedItems.get(n));

            Intent intent = new Intent();
            intent.setClass(owner, MusicNewTable_.class);
            intent.putExtra("arreyid", ablum_did);
            intent.putExtra("addmodel", 1);
            owner.startActivity(intent);
        }
        else
           Toast.makeText(owner.getApplicationContext(), "请选择歌曲", 1000).show();
    }
    
    final MusicLove owner;
}
