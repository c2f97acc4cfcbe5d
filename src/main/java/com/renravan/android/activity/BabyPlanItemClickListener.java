/*
 * Opens a new plan screen for the related article at this listener's fixed position in the current
 * article's links, passing its id as a string extra. It then finishes the current screen so the
 * two do not stack.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

final class BabyPlanItemClickListener implements View.OnClickListener {
   final BabyPlanActivity babyPlanActivity;
   private final int position;

   BabyPlanItemClickListener(BabyPlanActivity babyPlanActivity1, int position1) {
      this.babyPlanActivity = babyPlanActivity1;
      this.position = position1;
   }

   @Override
   public final void onClick(View v) {
      Intent intent = new Intent();
      intent.setClass(this.babyPlanActivity.getApplicationContext(), BabyPlanActivity_.class);
      intent.putExtra("id", "" + this.babyPlanActivity.dataSource.links.get(this.position).id);
      this.babyPlanActivity.startActivity(intent);
      this.babyPlanActivity.finish();
   }
}
