/*
 * Runs every download action and service update for DownloadingFragment on one Handler. Codes
 * 110102983, 110102984 and 110102986 come from the row click listeners, and each becomes a
 * startService call to DownloadServer that carries the code as its "state" extra. The
 * whatProgress, whatFinished and whatError codes come from DownloadProgressReceiver, with the cid
 * in arg1 and the percentage in arg2. The update cases find the row by scanning the downloads list
 * up to the container's child count, so the list and the container must stay the same length and
 * order.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.renravan.android.server.DownloadServer;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.tool.Logger;

final class DownloadHandler extends Handler
{
  final DownloadingFragment host;

  DownloadHandler(DownloadingFragment paramDownloadFragment2)
  {
    this.host = paramDownloadFragment2;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 110102983:
    {
      DownloadLoacl localDownloadLoacl8 = (DownloadLoacl)paramMessage.obj;
      // The queue request sends the cid inside a one-element long array under "didlist", while the
      // other two requests send it alone under "did".
      long[] arrayOfLong = new long[1];
      arrayOfLong[0] = localDownloadLoacl8.getCid().longValue();
      Intent localIntent1 = new Intent();
      localIntent1.setClass(this.host.activity, DownloadServer.class);
      localIntent1.putExtra("state", "110102983");
      localIntent1.putExtra("didlist", arrayOfLong);
      this.host.activity.startService(localIntent1);
      break;
    }
    case 110102984:
    {
      DownloadLoacl localDownloadLoacl7 = (DownloadLoacl)paramMessage.obj;
      Intent localIntent2 = new Intent();
      localIntent2.setClass(this.host.activity, DownloadServer.class);
      localIntent2.putExtra("state", "110102984");
      localIntent2.putExtra("did", localDownloadLoacl7.getCid());
      this.host.activity.startService(localIntent2);
      break;
    }
    case 110102986:
    {
      DownloadLoacl localDownloadLoacl6 = (DownloadLoacl)paramMessage.obj;
      Intent localIntent3 = new Intent();
      Logger.log(this.host.tag, "ACTION_DELECT --  " + localDownloadLoacl6.getName());
      localIntent3.setClass(this.host.activity, DownloadServer.class);
      localIntent3.putExtra("state", "110102986");
      localIntent3.putExtra("did", localDownloadLoacl6.getCid());
      this.host.activity.startService(localIntent3);
      break;
    }
    case 982736481:
    {
      int k = paramMessage.arg1;
      int m = paramMessage.arg2;
      DownloadViewHolder localDownloadViewHolder2 = null;
      DownloadLoacl localDownloadLoacl2 = null;
      // The scan runs to the end, so if two items share a cid, the last matching row is the one
      // updated. If nothing matches, the case only logs an error.
      for (int i4 = 0; i4 < this.host.itemContainer.getChildCount(); i4++)
        if (((DownloadLoacl)this.host.downloads.get(i4)).getCid().longValue() == k)
        {
          localDownloadViewHolder2 = (DownloadViewHolder)this.host.itemContainer.getChildAt(i4).getTag();
          localDownloadLoacl2 = (DownloadLoacl)this.host.downloads.get(i4);
        }
      if ((localDownloadViewHolder2 != null) && (localDownloadLoacl2 != null))
      {
        // On the first progress message for a row, the bar is shown (0 is VISIBLE) and the action
        // text is hidden, which replaces the row's idle or queued look.
        if (localDownloadViewHolder2.progressBar.getVisibility() != 0)
        {
          localDownloadViewHolder2.progressBar.setVisibility(0);
          localDownloadViewHolder2.actionView.setVisibility(8);
        }
        localDownloadViewHolder2.progressBar.setProgress(m);
        // The percentage is written back so the item in the list holds the latest value.
        localDownloadLoacl2.setDownlengh((long)m);
        float f1 = Float.valueOf(localDownloadLoacl2.getFilesize()).floatValue() / 1024.0F;
        float f2 = m * f1 / 100.0F;
        String str1 = this.host.sizeFormat.format(f1);
        // The ".0" pattern has no integer digit, so 0.5 prints as ".5". A 0 is prefixed to values
        // under 1, giving "0.5".
        if (f1 < 1.0F)
          str1 = 0 + str1;
        String str2 = this.host.sizeFormat.format(f2);
        if (f2 < 1.0F)
          str2 = 0 + str2;
        localDownloadViewHolder2.sizeView.setText(str2 + "M/" + str1 + "M");
        // 110102985 marks the row as active, so the next tap on it takes ItemToggleClick's
        // 110102985 path.
        localDownloadViewHolder2.state = 110102985;
        break;
      }
      Logger.log(this.host.tag, "DOWN_UPDATA  ERROR");
      break;
    }
    case 982736482:
    {
      int n = paramMessage.arg1;
      int i = paramMessage.arg2;
      int j = 0;
      DownloadLoacl localDownloadLoacl1 = null;
      for (int i5 = 0; i5 < this.host.itemContainer.getChildCount(); i5++)
        if (((DownloadLoacl)this.host.downloads.get(i5)).getCid().longValue() == n)
        {
          localDownloadLoacl1 = (DownloadLoacl)this.host.downloads.get(i5);
          j = i5;
        }
      if (localDownloadLoacl1 != null)
      {
        localDownloadLoacl1.setDownlengh(100L);
        // Tells the host screen that a download has finished
        this.host.uiHandler.sendEmptyMessage(67982710);
        // The item and its row are removed at the same index j, so the list and the container stay
        // paired.
        this.host.downloads.remove(j);
        this.host.itemContainer.removeViewAt(j);
      }
      break;
    }
    case 982736483:
    {
      int i1 = paramMessage.arg1;
      int i2 = paramMessage.arg2;
      Logger.log(this.host.tag, "Handler  DOWN_UPDATA  gid_ERROR = " + i1 + "  count_ERROR = " + i2);
      DownloadViewHolder localDownloadViewHolder4 = null;
      DownloadLoacl localDownloadLoacl4 = null;
      for (int i3 = 0; i3 < this.host.itemContainer.getChildCount(); i3++)
        if (((DownloadLoacl)this.host.downloads.get(i3)).getCid().longValue() == i1)
        {
          localDownloadViewHolder4 = (DownloadViewHolder)this.host.itemContainer.getChildAt(i3).getTag();
          localDownloadLoacl4 = (DownloadLoacl)this.host.downloads.get(i3);
        }
      // An error resets only rows whose bar is visible, meaning rows that had received progress;
      // queued and idle rows are left as they are.
      if ((localDownloadViewHolder4 != null) && (localDownloadLoacl4 != null) && (localDownloadViewHolder4.progressBar.getVisibility() == 0))
      {
        // The row goes back to idle, so the next tap queues it again.
        localDownloadViewHolder4.state = 110102984;
        localDownloadViewHolder4.progressBar.setVisibility(8);
        localDownloadViewHolder4.actionView.setVisibility(0);
        localDownloadViewHolder4.actionView.setText("点击下载");
      }
      break;
    }
    default:
      break;
    }
  }
}
