/*
 * Runs when the user confirms an album download. It records each song in the owner's musicList
 * that has no local download entry yet, collects every song's did in list order, and passes them
 * to DownloadServer in one start command. It then shows a toast with the album name, reports
 * action 14 with the table id through dataRequester, and closes the dialog.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renravan.android.server.DownloadServer;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.MessageDialog;

final class DownloadConfirmListener implements android.view.View.OnClickListener
{
  final DownloadAlbumClickListener owner;
  private final MessageDialog dialog;

  DownloadConfirmListener(DownloadAlbumClickListener listener, MessageDialog dialog)
  {
    this.owner = listener;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    // The array has one slot per song, so it keeps musicList order. Songs that already have a
    // record are still included. An empty musicList still starts the service, with an empty
    // didlist.
    long[] downloadIds = new long[this.owner.owner.musicList.size()];
    for (int i = 0; i < this.owner.owner.musicList.size(); i++)
    {
      MusicDataInterface music = (MusicDataInterface)this.owner.owner.musicList.get(i);
      // register songs that are not yet in the local download table
      if (DaoManage.GetDao(this.owner.owner.getApplicationContext()).getallDownloadLoaclOfID(music.getDid()) == null)
        AppUtils.saveMusicRecord(this.owner.owner.getApplicationContext(), AppUtils.DOWNLOAD_RECORD, (MusicDataInterface)this.owner.owner.musicList.get(i));
      downloadIds[i] = music.getDid();
    }
    Intent intent = new Intent();
    intent.setClass(this.owner.owner, DownloadServer.class);
    intent.putExtra("state", "110102983");
    intent.putExtra("didlist", downloadIds);
    this.owner.owner.startService(intent);
    Toast.makeText(this.owner.owner.getApplicationContext(), new StringBuilder(String.valueOf(this.owner.owner.tableData.getName())).append("专辑开始下载 ").toString(), 1000).show();
    // The payload is only the table id as text, for example "57".
    this.owner.owner.dataRequester.notifyAction(14, new StringBuilder(String.valueOf(this.owner.owner.tableId)).toString());
    this.dialog.dismiss();
  }
}
