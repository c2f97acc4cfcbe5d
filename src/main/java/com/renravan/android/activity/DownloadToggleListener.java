/*
 * Turns a change of an album row's download box into a styled MessageDialog shown at the row's
 * root view. The confirm button gets a ListDownloadConfirmListener holding this listener, the
 * album and the dialog, and the cancel button gets a ToolRefreshClickListener with the dialog.
 */
package com.renravan.android.activity;

import android.widget.CompoundButton;

import com.renravan.android.sql.TableDataInterface;
import com.renravan.android.tool.MessageDialog;

/**
 * owner is package-visible because ListDownloadConfirmListener reads the activity, reporter and
 * listId through owner.owner.
 */
final class DownloadToggleListener implements CompoundButton.OnCheckedChangeListener { final MusicTableItemManager owner;
  private final TableItemHolder holder;
  private final TableDataInterface table;

  DownloadToggleListener(MusicTableItemManager manager, TableItemHolder itemHolder, TableDataInterface tableData) {
    owner = manager;
    holder = itemHolder;
    table = tableData;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // Any toggle, on or off, only opens a confirmation. isChecked is ignored, and the download
    // starts only from ListDownloadConfirmListener.
    MessageDialog dialog = MessageDialog.create(owner.activity);
    dialog.setStyle(1);
    dialog.setTitle("下载");
    dialog.setMessage("是否下载专辑全部歌曲");
    dialog.setButton(1, "下载", new ListDownloadConfirmListener(this, table, dialog));
    dialog.setButton(3, "取消", new ToolRefreshClickListener(this, dialog));
    dialog.show(holder.rootView);
  }
}
