/*
 * Removes every checked downloaded track from the device. For each index whose checkedStates flag
 * is true, it deletes the file, sets the first matching collection entry back to its download path
 * with isLocal 0, and drops the local download record. The cached views are cleared, edit mode is
 * left and the list is reloaded only after the whole pass, so indices into checkedStates and
 * downloads stay aligned throughout.
 */
package com.renravan.android.ui;

import android.view.View;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.sql.MusicCollectionList;

import java.io.File;
import java.util.List;

final class DeleteLocalClick
  implements View.OnClickListener
{
  final DownloadFragment adapter;

  DeleteLocalClick(DownloadFragment paramDownloadFragment)
  {
    this.adapter = paramDownloadFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    for (int i = 0; ; i++)
    {
      if (i >= this.adapter.checkedStates.size())
      {
        this.adapter.viewCache.clear();
        this.adapter.exitEditMode();
        this.adapter.loadDownloads();
        return;
      }
      if (this.adapter.checkedStates.get(i).booleanValue())
      {
        File localFile = new File(((DownloadLoacl)this.adapter.downloads.get(i)).getFilepath());
        if (localFile.exists())
          localFile.delete();
        // The collection lookup goes by cid. This code expects at least one entry and changes only
        // element 0.
        List localList = DaoManage.GetDao(this.adapter.activity).getDataCollectionMusic().getIdMusicCollection(((DownloadLoacl)this.adapter.downloads.get(i)).getCid());
        ((MusicCollectionList)localList.get(0)).setIsLocal(0L);
        ((MusicCollectionList)localList.get(0)).setFilepath(((DownloadLoacl)this.adapter.downloads.get(i)).getDownpath());
        DaoManage.GetDao(this.adapter.activity).getDataCollectionMusic().updataMusic((MusicCollectionList)localList.get(0));
        DaoManage.GetDao(this.adapter.activity).dellectLoaclMueicData((DownloadLoacl)this.adapter.downloads.get(i));
      }
    }
  }
}
