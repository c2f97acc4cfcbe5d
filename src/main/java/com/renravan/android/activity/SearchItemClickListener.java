/*
 * Handles taps on search result rows. The tapped row's title and summary are recolored with the
 * read colors at once. The detail screen is then started with the search screen's id, name and
 * type arrays, the tapped index, and the current category, page, month and day.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renravan.android.tool.ThemeColors;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
   final BaMa_Serch searchActivity;

   SearchItemClickListener(BaMa_Serch searchActivity1) {
      this.searchActivity = searchActivity1;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      TextView textView = (TextView)view.findViewById(2131296454);
      TextView contentView = (TextView)view.findViewById(2131296455);
      textView.setTextColor(ThemeColors.readTitleColor);
      contentView.setTextColor(ThemeColors.readSubtitleColor);
      Intent intent = new Intent();
      intent.setClass(this.searchActivity, BabyPlanActivity_S_.class);
      intent.putExtra("arrayid", this.searchActivity.ids);
      intent.putExtra("arrayname", this.searchActivity.names);
      intent.putExtra("arrayclassid", this.searchActivity.types);
      intent.putExtra("index", position);
      intent.putExtra("classid", this.searchActivity.categoryId);
      intent.putExtra("pageindex", this.searchActivity.pageNo);
      intent.putExtra("moth", this.searchActivity.month);
      intent.putExtra("day", this.searchActivity.day);
      // qastype is always 3 for launches from this listener.
      intent.putExtra("qastype", 3);
      this.searchActivity.startActivity(intent);
   }
}
