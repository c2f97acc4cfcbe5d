/*
 * Fills the plan screen from a parsed article delivered in a message. It stores the article as the
 * screen's data source, sets the header, banner image, keyword line and board text, and then calls
 * bindViews. Messages with any other code are ignored.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.ArticleInfo;
import com.renravan.android.tool.AppUtils;

final class BabyPlanHandler extends Handler {
   final BabyPlanActivity babyPlanActivity;

   BabyPlanHandler(BabyPlanActivity babyPlanActivity1) {
      this.babyPlanActivity = babyPlanActivity1;
   }

   @Override
   public final void handleMessage(Message msg) {
      switch(msg.what) {
      case 14398276:
         // msg.obj must be an ArticleInfo or the cast throws; dataSource is assigned before any
         // view reads from it.
         this.babyPlanActivity.dataSource = (ArticleInfo)msg.obj;
         this.babyPlanActivity.headerView.setText(this.babyPlanActivity.dataSource.title);
         AppUtils.loadImage(this.babyPlanActivity.getApplicationContext(), this.babyPlanActivity.imageView, this.babyPlanActivity.dataSource.bannerUrl);
         this.babyPlanActivity.nameView.setText("关键词 : " + AppUtils.formatKeywords(this.babyPlanActivity.dataSource.keywords));
         this.babyPlanActivity.titleView.setText(this.babyPlanActivity.dataSource.board);
         this.babyPlanActivity.bindViews();
         break;
      default:
         return;
      }
   }
}
