/*
 * Closes the plan screen when its view is clicked; any exception from finish is printed and
 * swallowed, so the click cannot crash.
 */
package com.renravan.android.activity;

import android.view.View;

final class BabyPlanCloseListener implements View.OnClickListener {
   final BabyPlanActivity babyPlanActivity;

   BabyPlanCloseListener(BabyPlanActivity babyPlanActivity1) {
      this.babyPlanActivity = babyPlanActivity1;
   }

   @Override
   public final void onClick(View v) {
      try {
         this.babyPlanActivity.finish();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
