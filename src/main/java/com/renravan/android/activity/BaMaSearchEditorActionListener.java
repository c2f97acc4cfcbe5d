/*
 * Handles keyboard editor actions on the search screen's text field. The search action runs the
 * search and then hides the soft keyboard. Any other action returns false, which leaves it to the
 * default handling.
 */
package com.renravan.android.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.renravan.android.tool.Logger;

final class BaMaSearchEditorActionListener implements TextView.OnEditorActionListener {
   final BaMa_Serch searchActivity;

   BaMaSearchEditorActionListener(BaMa_Serch searchActivity1) {
      this.searchActivity = searchActivity1;
   }

   @Override
   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      Logger.error(this.searchActivity.TAG, "actionId = " + actionId);
      // 3 is the "search" IME action
      if(actionId == 3) {
         this.searchActivity.search();
         // peekDecorView returns null when the window has no decor view yet, so the keyboard is
         // hidden only when a view exists; its window token names the window to hide the keyboard
         // from.
         View view = this.searchActivity.getWindow().peekDecorView();
         if(view != null) {
            InputMethodManager imm = (InputMethodManager)this.searchActivity.getSystemService("input_method");
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
         }

         return true;
      } else {
         return false;
      }
   }
}
