/*
 * Deletes one pending download when its delete icon is tapped. The item is removed from the
 * fragment's list and its row from the container, the database record is deleted by id, and a
 * 110102986 message goes to the fragment's handler, which asks DownloadServer to drop the download
 * by its cid.
 */
package com.renravan.android.ui;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.tool.Logger;

final class DeleteDownloadClick
  implements View.OnClickListener
{
  final DownloadingFragment host;
  private final int index;
  private final DownloadLoacl item;
  private final RelativeLayout row;

  DeleteDownloadClick(DownloadingFragment paramDownloadFragment2, int paramInt, DownloadLoacl paramDownloadLoacl, RelativeLayout paramRelativeLayout)
  {
    this.host = paramDownloadFragment2;
    this.index = paramInt;
    this.item = paramDownloadLoacl;
    this.row = paramRelativeLayout;
  }

  @Override
  public final void onClick(View paramView)
  {
    // index is only logged. Removal goes by the item itself, because earlier deletions can shift
    // positions after this listener was created.
    Logger.log(this.host.tag, "index[0] = " + this.index);
    this.host.downloads.remove(this.item);
    // The list and the container must shrink together, because DownloadHandler finds a row by
    // matching a list index to a child index.
    this.host.itemContainer.removeView(this.row);
    DaoManage.GetDao(this.host.activity).delDownloadLoacl(this.item.getId());
    Message localMessage = new Message();
    localMessage.what = 110102986;
    localMessage.obj = this.item;
    this.host.handler.sendMessage(localMessage);
  }
}
