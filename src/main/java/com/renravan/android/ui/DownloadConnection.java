/*
 * Fills the downloading screen once the download service binds. It keeps the binder, asks it for
 * the ids it is handling, and inflates one row for each item in the fragment's downloads list, in
 * the same order. Each row gets a DownloadViewHolder as its tag, a DeleteDownloadClick on its
 * delete icon and an ItemToggleClick on the row itself; DownloadHandler later finds rows by that
 * shared index.
 */
package com.renravan.android.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renravan.android.util.DisplayUtil;
import com.renravan.android.server.DownloadBinder;
import com.renravan.android.sql.DownloadLoacl;

final class DownloadConnection
  implements ServiceConnection
{
  final DownloadingFragment host;

  DownloadConnection(DownloadingFragment paramDownloadFragment2)
  {
    this.host = paramDownloadFragment2;
  }

  @Override
  public final void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
  {
    this.host.binder = ((DownloadBinder)paramIBinder);
    // downloadingIds must be read before the loop, because it decides each row's starting state.
    this.host.downloadingIds = this.host.binder.getDownloadingIds();
    // Builds one row per pending download
    for (int i = 0; i < this.host.downloads.size(); i++)
    {
      RelativeLayout localRelativeLayout = (RelativeLayout)this.host.inflater.inflate(2130903059, null);
      DownloadLoacl localDownloadLoacl = (DownloadLoacl)this.host.downloads.get(i);
      DownloadViewHolder localDownloadViewHolder = new DownloadViewHolder(this.host);
      // -1 is MATCH_PARENT for the width; the height is 65 dp converted to pixels for this screen.
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dpToPx(this.host.getResources(), 65));
      localDownloadViewHolder.row = localRelativeLayout;
      localDownloadViewHolder.nameView = ((TextView)localRelativeLayout.findViewById(2131296377));
      localDownloadViewHolder.nameView.setText(localDownloadLoacl.getName());
      localDownloadViewHolder.actionView = ((TextView)localRelativeLayout.findViewById(2131296387));
      localDownloadViewHolder.sizeView = ((TextView)localRelativeLayout.findViewById(2131296386));
      float f1 = Float.valueOf(localDownloadLoacl.getFilesize()).floatValue();
      // getFilesize is a byte count held as text and getDownlengh is a percentage, so f2 is the
      // number of bytes done. For example, size "5242880" at 40 gives 2097152, shown as
      // "2.0M/5.0M" after dividing by 1024 twice.
      float f2 = f1 * (float)localDownloadLoacl.getDownlengh().longValue() / 100.0F;
      localDownloadViewHolder.sizeView.setText(this.host.sizeFormat.format(f2 / 1024.0F / 1024.0F) + "M/" + this.host.sizeFormat.format(f1 / 1024.0F / 1024.0F) + "M");
      localDownloadViewHolder.progressBar = ((SeekBar)localRelativeLayout.findViewById(2131296385));
      localDownloadViewHolder.progressBar.setProgress(Integer.parseInt("" + localDownloadLoacl.getDownlengh()));
      ((ImageView)localRelativeLayout.findViewById(2131296383)).setOnClickListener(new DeleteDownloadClick(this.host, i, localDownloadLoacl, localRelativeLayout));
      // j becomes 1 when the row's cid appears in the service's list; a null cid never matches.
      int j = 0;
      for (int k = 0; k < this.host.downloadingIds.size(); k++)
        if ((localDownloadLoacl.getCid() != null) && (localDownloadLoacl.getCid().equals(this.host.downloadingIds.get(k))))
          j = 1;
      // Rows the service is not handling start idle with the text "tap to download". Rows it
      // already holds start queued as "waiting to download". Both keep the bar hidden (8 is GONE)
      // until DownloadHandler receives progress.
      if (j == 0)
      {
        localDownloadViewHolder.state = 110102984;
        localDownloadViewHolder.progressBar.setVisibility(8);
        localDownloadViewHolder.actionView.setText("点击下载");
      }
      else
      {
        localDownloadViewHolder.state = 110102983;
        localDownloadViewHolder.progressBar.setVisibility(8);
        localDownloadViewHolder.actionView.setText("等待下载");
      }
      localRelativeLayout.setOnClickListener(new ItemToggleClick(this.host, localDownloadViewHolder, localDownloadLoacl));
      localRelativeLayout.setTag(localDownloadViewHolder);
      this.host.itemContainer.addView(localRelativeLayout, localLayoutParams);
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName paramComponentName)
  {
    // Only the binder is cleared; the rows built above stay in the container.
    this.host.binder = null;
  }
}
