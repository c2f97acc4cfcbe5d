/*
 * Toggles whether the album shown in MusicTableDetail is in the local collection. It stores or
 * deletes the record through DaoManage, flips the owner's isCollected flag and the icon, and then
 * reports the new state through the owner's dataRequester.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.renravan.android.sql.DaoManage;

final class AlbumCollectClickListener implements android.view.View.OnClickListener
{
  final MusicTableDetail owner;
  private final ImageView icon;

  AlbumCollectClickListener(MusicTableDetail detail, ImageView icon)
  {
    this.owner = detail;
    this.icon = icon;
  }

  @Override
  public final void onClick(View view)
  {
    if (!this.owner.isCollected)
    {
      // The value returned by insterCollect becomes tableData's id before the songs are collected
      // and the flag is set.
      this.owner.tableData.setId(DaoManage.GetDao(this.owner.getApplicationContext()).insterCollect(this.owner.tableData));
      MusicTableDetail.collectAllMusic(this.owner);
      this.owner.isCollected = true;
      this.icon.setImageResource(2130837902);
    }
    else
    {
      this.owner.isCollected = false;
      this.icon.setImageResource(2130837901);
      this.owner.tableData.setIsCustomized(false);
      this.owner.tableData.setIsLove(false);
      DaoManage.GetDao(this.owner.getApplicationContext()).delCollect(this.owner.tableData);
      Toast.makeText(this.owner.getApplicationContext(), "已从我的收藏移除", 2000).show();
    }
    // The message is the table id, a bar and the new flag, so table 57 that was just collected
    // sends "57|true".
    this.owner.dataRequester.notifyAction(12, new StringBuilder(String.valueOf(this.owner.tableId)).append("|").append(this.owner.isCollected).toString());
  }
}
