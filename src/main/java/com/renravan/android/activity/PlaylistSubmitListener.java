/*
 * Submits the songs picked in MusicNewYiJian. Each selected entry is a Long pair of id and type.
 * After pruning duplicates, it copies each pair into the owner's parallel musicIds and musicTypes
 * arrays. It then creates a new album or sends one to the desktop under presetName, depending on
 * newType.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.Toast;

import java.util.List;

final class PlaylistSubmitListener implements View.OnClickListener
{
    final MusicNewYiJian owner;

    PlaylistSubmitListener(MusicNewYiJian activity)
    {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // list is the same object as selectedList, so the removals below also change the owner's
        // selection.
        List list = this.owner.selectedList;
        for (int j = 0; j < this.owner.selectedList.size(); j++)
        {
            // Only type-6 entries can be removed. For example, the selection {5,6},{5,2} leaves
            // just {5,2}.
            if (this.owner.selectedList.get(j)[1].longValue() != 6L)
                continue;
            // drop a type-6 entry when the same id is also selected with another type
            Long id = this.owner.selectedList.get(j)[0];
            for (int k = 0; k < list.size(); k++)
            {
                Long otherId = ((Long[])list.get(k))[0];
                if ((id != null ? id.equals(otherId) : otherId == null) && (((Long[])list.get(k))[1].longValue() != 6L))
                {
                    list.remove(j);
                    // Stepping j back keeps the entry that slid into slot j from being skipped.
                    j--;
                    break;
                }
            }
        }
        int i = list.size();
        // An empty selection only shows a toast and leaves the owner's arrays untouched.
        if (i == 0)
        {
            Toast.makeText(this.owner.getApplicationContext(), "请选择歌曲", 1000).show();
        }
        else
        {
            this.owner.musicIds = new Long[i];
            this.owner.musicTypes = new Long[i];
            for (int m = 0; m < i; m++)
            {
                this.owner.musicIds[m] = ((Long[])list.get(m))[0];
                this.owner.musicTypes[m] = ((Long[])list.get(m))[1];
            }
            // newType 1 sends the album to the desktop. Type 2 and any other value create a new
            // album.
            switch (this.owner.newType)
            {
            case 2:
            default:
                this.owner.createNewAlbum(this.owner.presetName);
                break;
            case 1:
                this.owner.sendAlbumToDesktop(this.owner.presetName);
            }
        }
    }
}
