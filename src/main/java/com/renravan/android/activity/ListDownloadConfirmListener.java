/*
 * Confirm action of the album download dialog. It asks PlayListManager to download the album's
 * list with a false flag, shows a toast with the album name, reports action 14, and then dismisses
 * the dialog.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.Toast;

import com.renravan.android.sql.TableDataInterface;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.tool.PlayListManager;

final class ListDownloadConfirmListener implements View.OnClickListener {
  final DownloadToggleListener owner;
  private final TableDataInterface table;
  private final MessageDialog dialog;

  ListDownloadConfirmListener(DownloadToggleListener toggleListener, TableDataInterface tableData, MessageDialog messageDialog) {
    owner = toggleListener;
    table = tableData;
    dialog = messageDialog;
  }

  @Override
public final void onClick(View view)
  {
    PlayListManager.downloadList(owner.owner.activity, table.getListId(), false);
    Toast.makeText(owner.owner.activity, new StringBuilder(String.valueOf(table.getName())).append("专辑开始下载 ").toString(), 1000).show();
    // The payload is the manager's listId followed by a bar; for example, listId 42 gives "42|".
    owner.owner.reporter.notifyAction(14, new StringBuilder(String.valueOf(owner.owner.listId)).append("|").toString());
    dialog.dismiss();
  }
}
