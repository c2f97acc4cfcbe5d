/*
 * Handles a tap on one topics row. It switches the row's text to the read colours at once, then
 * opens the plan screen with the whole loaded article list and the tapped position. TopicsHandler
 * creates one listener per row, and all of them share the same three arrays.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.renravan.android.activity.BabyPlanActivity_S_;
import com.renravan.android.tool.ThemeColors;

final class PlanItemClickListener implements OnClickListener {
  final ParentingTopicsView owner;
  private final TextView title;
  private final TextView subtitle;
  private final long[] articleIds;
  private final String[] articleNames;
  private final int[] classIds;
  private final int index;

  PlanItemClickListener(ParentingTopicsView owner,
      TextView title, TextView subtitle, long[] articleIds,
      String[] articleNames, int[] classIds, int index) {
    this.owner = owner;
    this.title = title;
    this.subtitle = subtitle;
    this.articleIds = articleIds;
    this.articleNames = articleNames;
    this.classIds = classIds;
    this.index = index;
  }

  @Override
  public final void onClick(View view) {
    title.setTextColor(ThemeColors.readTitleColor);
    subtitle.setTextColor(ThemeColors.readSubtitleColor);

    Intent intent = new Intent();
    intent.setClass(owner.activity,
        BabyPlanActivity_S_.class);
    intent.putExtra("arrayid", articleIds);
    intent.putExtra("arrayname", articleNames);
    intent.putExtra("arrayclassid", classIds);
    intent.putExtra("classid", -1);
    intent.putExtra("index", index);
    // month and day are read from the owner at tap time, so a month forwarded after the rows were
    // filled is the one that is sent.
    intent.putExtra("moth", owner.month);
    intent.putExtra("day", owner.day);
    intent.putExtra("qastype", 1);
    owner.activity.startActivity(intent);
  }
}
