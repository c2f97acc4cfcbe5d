/*
 * Applies messages to the search screen on the handler's thread, choosing the action by message
 * code. Depending on the code it calls ShareUtil.shareApp, resets the month and empties the list,
 * shows a failure or no-content notice, or replaces the list contents with a page result.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.net.PageResult;
import com.renravan.android.tool.AlarmHelper;

final class BaMaSearchHandler extends Handler {
   final BaMa_Serch searchActivity;

   BaMaSearchHandler(BaMa_Serch searchActivity1) {
      this.searchActivity = searchActivity1;
   }

   @Override
   public final void handleMessage(Message msg) {
      switch(msg.what) {
      case 129827634:
         ShareUtil.shareApp(this.searchActivity.getApplicationContext());
         break;
      case 129827636:
         // arg2 carries the new month; the items are emptied and the list is scrolled back to the
         // first row.
         this.searchActivity.month = msg.arg2;
         this.searchActivity.items.clear();
         this.searchActivity.listView.setSelection(0);
         break;
      case 1534277:
         AlarmHelper.showRequestFailed(this.searchActivity.getApplicationContext());
         break;
      case 1534278:
         AlarmHelper.showNoContent(this.searchActivity.getApplicationContext());
         break;
      case 15533276:
         // The adapter caches row views by position only, so its cache must be cleared before the
         // items are swapped, or old rows would show for the new results. loadResults runs after
         // the adapter is notified.
         this.searchActivity.items.clear();
         this.searchActivity.adapter.clearCache();
         this.searchActivity.items.addAll(((PageResult)msg.obj).items);
         this.searchActivity.adapter.notifyDataSetChanged();
         this.searchActivity.loadResults();
      }

   }
}
