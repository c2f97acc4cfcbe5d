/*
 * Shares the album shown in MusicTableDetail through ShareUtil. It passes a share page link built
 * from the table id, with the album name as the title.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.LoginAndShare.ShareUtil;

final class ShareClickListener
  implements android.view.View.OnClickListener
{
  final MusicTableDetail owner;

  ShareClickListener(MusicTableDetail detail)
  {
    this.owner = detail;
  }

  @Override
  public final void onClick(View view)
  {
    String url = "http://album.example/client/album_share.php?albumid=" + this.owner.tableId;
    ShareUtil.shareSongs(this.owner.getApplicationContext(), url, this.owner.tableData.getName());
  }
}
