/*
 * Opens BabyPlanActivity_S_ for a tapped article of BaMa_Classify_Two and first gives the tapped
 * row read colours. It passes the id, name and type arrays, category, paging, month and day, plus
 * a title looked up from the owner's index. qastype is fixed at 2.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.tool.CategoryUtil;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.ThemeColors;

final class ClassifyTwoItemClickListener implements AdapterView.OnItemClickListener {
	final BaMa_Classify_Two owner;

	ClassifyTwoItemClickListener(BaMa_Classify_Two two) {
		super();
		this.owner = two;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		Logger.log(this.owner.TAG, "position = " + position + "  " + this.owner.listView.getChildCount());
		// The title comes from CategoryUtil by the owner's index, not from the tapped row.
		String titalname = CategoryUtil.getTitleName(this.owner.index);
		TextView titleView = (TextView) view.findViewById(R.id.verticalitem_title_text1);
		TextView detailView = (TextView) view.findViewById(R.id.verticalitem_title_text2);
		titleView.setTextColor(ThemeColors.readTitleColor);
		detailView.setTextColor(ThemeColors.readSubtitleColor);

		Intent intent = new Intent();
		intent.setClass(this.owner, BabyPlanActivity_S_.class);
		intent.putExtra("arrayid", this.owner.ids);
		intent.putExtra("arrayname", this.owner.names);
		intent.putExtra("arrayclassid", this.owner.types);
		// position counts the list's pull-to-refresh header row
		intent.putExtra("index", position - this.owner.listView.getHeaderViewsCount());
		intent.putExtra("classid", this.owner.categoryId);
		// pageindex is the number of pages loaded so far, since the handler increments pageNo
		// after each page.
		intent.putExtra("pageindex", this.owner.pageNo);
		intent.putExtra("moth", this.owner.month);
		intent.putExtra("day", this.owner.day);
		intent.putExtra("titalname", titalname);
		intent.putExtra("qastype", 2);
		this.owner.startActivity(intent);
	}
}
