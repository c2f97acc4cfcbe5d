/*
 * Toggles a download row between queued and idle when it is tapped, and tells DownloadHandler
 * which request to send. A queued row (110102983) becomes idle with "tap to download" and posts
 * 110102984; an idle row does the reverse and posts 110102983. An active row (110102985) falls out
 * of the switch and posts 110102986, the same code the delete icon uses; any other state does
 * nothing.
 */
package com.renravan.android.ui;

import android.os.Message;
import android.view.View;

import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.tool.Logger;

final class ItemToggleClick
  implements View.OnClickListener
{
  final DownloadingFragment host;
  private final DownloadViewHolder holder;
  private final DownloadLoacl item;

  ItemToggleClick(DownloadingFragment paramDownloadFragment2, DownloadViewHolder paramDownloadViewHolder, DownloadLoacl paramDownloadLoacl)
  {
    this.host = paramDownloadFragment2;
    this.holder = paramDownloadViewHolder;
    this.item = paramDownloadLoacl;
  }

  @Override
  public final void onClick(View paramView)
  {
    Logger.log(this.host.tag, "11 = " + this.holder.state);
    switch (this.holder.state)
    {
    default:
      return;
    case 110102983:
      // The holder is updated before the message is posted, so a second tap sees the new state.
      this.holder.state = 110102984;
      this.holder.progressBar.setVisibility(8);
      this.holder.actionView.setText("点击下载");
      Message localMessage3 = new Message();
      localMessage3.what = 110102984;
      localMessage3.obj = this.item;
      this.host.handler.sendMessage(localMessage3);
      Logger.log(this.host.tag, "ACTION_DOWN  ");
      return;
    case 110102984:
      this.holder.state = 110102983;
      this.holder.progressBar.setVisibility(8);
      this.holder.actionView.setText("等待下载");
      Message localMessage2 = new Message();
      localMessage2.what = 110102983;
      localMessage2.obj = this.item;
      this.host.handler.sendMessage(localMessage2);
      Logger.log(this.host.tag, "ACTION_PAUS  ");
      return;
    case 110102985:
    }
    Message localMessage1 = new Message();
    localMessage1.what = 110102986;
    localMessage1.obj = this.item;
    this.host.handler.sendMessage(localMessage1);
    Logger.log(this.host.tag, "ACTION_ERROR  ");
  }
}
