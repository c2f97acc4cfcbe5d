/*
 * Dismisses the download confirmation dialog that DownloadAlbumClickListener built, without
 * starting any download.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class CancelClickListener
  implements android.view.View.OnClickListener
{
  final DownloadAlbumClickListener owner;
  private final MessageDialog dialog;

  CancelClickListener(DownloadAlbumClickListener listener, MessageDialog dialog)
  {
    this.owner = listener;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
