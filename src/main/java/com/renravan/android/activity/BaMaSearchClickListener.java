/*
 * Forwards every click on its view to the search screen's search method, with no checks or state
 * of its own.
 */
package com.renravan.android.activity;

import android.view.View;

final class BaMaSearchClickListener implements View.OnClickListener {
   final BaMa_Serch searchActivity;

   BaMaSearchClickListener(BaMa_Serch searchActivity1) {
      this.searchActivity = searchActivity1;
   }

   @Override
   public final void onClick(View v) {
      this.searchActivity.search();
   }
}
