/*
 * Opens the song list screen with the tracks ticked on the downloaded screen. It appends the cid
 * of each checked row to the adapter's selectedList, copies that list into a long array and passes
 * it as "arreyid" with "addmodel" 2. If nothing is selected, it shows "please select songs"
 * instead.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renravan.android.activity.MusicNewTable_;
import com.renravan.android.sql.DownloadLoacl;

final class PlaySelectedClick
  implements View.OnClickListener
{
  final DownloadFragment adapter;

  PlaySelectedClick(DownloadFragment paramDownloadFragment)
  {
    this.adapter = paramDownloadFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    for (int i = 0; i < this.adapter.checkedStates.size(); i++)
    {
      if (this.adapter.checkedStates.get(i).booleanValue())
        this.adapter.selectedList.add(((DownloadLoacl)this.adapter.downloads.get(i)).getCid());
    }
    if (this.adapter.selectedList.size() != 0)
    {
      // For example, starting from an empty selectedList, checked states [true, false, true] put
      // the cids of rows 0 and 2 into an array of length 2.
      long[] arrayOfLong = new long[this.adapter.selectedList.size()];
      for (int j = 0; j < this.adapter.selectedList.size(); j++)
        arrayOfLong[j] = ((Long)this.adapter.selectedList.get(j)).longValue();
      Intent localIntent = new Intent();
      localIntent.setClass(this.adapter.activity, MusicNewTable_.class);
      localIntent.putExtra("arreyid", arrayOfLong);
      localIntent.putExtra("addmodel", 2);
      localIntent.addFlags(268435456);
      this.adapter.activity.startActivity(localIntent);
      return;
    }
    Toast.makeText(this.adapter.activity, "请选择歌曲", 1000).show();
  }
}
