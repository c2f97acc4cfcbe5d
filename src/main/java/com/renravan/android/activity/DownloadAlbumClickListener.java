/*
 * Asks the user whether to download every song of the album shown in MusicTableDetail.
 * DownloadConfirmListener handles the confirm button and CancelClickListener handles the cancel
 * button.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class DownloadAlbumClickListener implements android.view.View.OnClickListener
{
  final MusicTableDetail owner;

  DownloadAlbumClickListener(MusicTableDetail detail)
  {
    this.owner = detail;
  }

  @Override
  public final void onClick(View view)
  {
    MessageDialog dialog = MessageDialog.create(this.owner.activity);
    dialog.setStyle(1);
    dialog.setTitle("下载");
    dialog.setMessage("是否下载专辑全部歌曲");
    // Both button listeners receive this dialog so that either one can dismiss it.
    dialog.setButton(1, "下载", new DownloadConfirmListener(this, dialog));
    dialog.setButton(3, "取消", new CancelClickListener(this, dialog));
    dialog.show(this.owner.coverImage);
  }
}
