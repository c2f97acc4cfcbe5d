/*
 * Holds the views of one download row together with its state code. DownloadConnection fills it
 * and sets it as the row's tag, where DownloadHandler reads it; ItemToggleClick keeps a direct
 * reference to it.
 */
package com.renravan.android.ui;

import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

final class DownloadViewHolder
{
  TextView actionView;
  TextView nameView;
  SeekBar progressBar;
  RelativeLayout row;
  // 110102983 queued, 110102984 idle, 110102985 downloading
  int state;
  TextView sizeView;
  final DownloadingFragment host;

  DownloadViewHolder(DownloadingFragment paramDownloadFragment2)
  {
    this.host = paramDownloadFragment2;
  }
}
