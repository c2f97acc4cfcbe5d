/*
 * Turns each download broadcast into a handler message for DownloadingFragment. The "count" extra
 * is parsed as a percentage, and a missing or non-numeric value is ignored. A value of 100 or more
 * maps to whatFinished, a value below 0 to whatError, and anything else to whatProgress.
 */
package com.renravan.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

final class DownloadProgressReceiver extends BroadcastReceiver
{
  final DownloadingFragment host;

  DownloadProgressReceiver(DownloadingFragment paramDownloadFragment2)
  {
    this.host = paramDownloadFragment2;
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    String str = paramIntent.getStringExtra("count");
    if (str == null)
      return;
    int i;
    try
    {
      i = Integer.valueOf(str).intValue();
    }
    catch (NumberFormatException localNumberFormatException)
    {
      return;
    }
    Message localMessage = new Message();
    if (i >= 100)
      localMessage.what = 982736482;
    else if (i < 0)
      localMessage.what = 982736483;
    else
      localMessage.what = 982736481;
    // The long gid is narrowed to int for arg1; a missing gid gives -1.
    localMessage.arg1 = ((int)paramIntent.getLongExtra("gid", -1L));
    localMessage.arg2 = i;
    this.host.handler.sendMessage(localMessage);
  }
}
