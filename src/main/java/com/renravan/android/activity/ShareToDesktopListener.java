/*
 * Puts the album on the home screen. It marks tableData as customized, makes sure the album is in
 * the collection, stores it as a custom album, and adds a launcher shortcut for its list id and
 * name. It also hides the clicked view and reports action 16.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;

final class ShareToDesktopListener implements android.view.View.OnClickListener
{
  final MusicTableDetail owner;
  private final ImageView icon;

  ShareToDesktopListener(MusicTableDetail detail, ImageView icon)
  {
    this.owner = detail;
    this.icon = icon;
  }

  @Override
  public final void onClick(View view)
  {
    this.owner.tableData.setIsCustomized(true);
    // An album not yet loved is newly collected along with its songs and gets the collected icon.
    // A loved album only has its stored record updated with the customized flag.
    if (!this.owner.tableData.getIsLove())
    {
      this.icon.setImageResource(2130837902);
      DaoManage.GetDao(this.owner.getApplicationContext()).insterCollect(this.owner.tableData);
      MusicTableDetail.collectAllMusic(this.owner);
    }
    else
    {
      DaoManage.GetDao(this.owner.getApplicationContext()).updataCollect(this.owner.tableData);
    }
    DaoManage.GetDao(this.owner.getApplicationContext()).insterCustom(this.owner.tableData);
    view.setVisibility(8);
    AppUtils.addShortcut(this.owner.getApplicationContext(), this.owner.tableData.getListId(), this.owner.tableData.getName());
    Toast.makeText(this.owner.getApplicationContext(), "已发送到桌面", 2000).show();
    // The payload is the table id followed by "|0", for example "57|0".
    this.owner.dataRequester.notifyAction(16, new StringBuilder(String.valueOf(this.owner.tableId)).append("|0").toString());
  }
}
