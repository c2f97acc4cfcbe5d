package com.renravan.android.fargment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renravan.android.activity.BabyPlanActivity_S_;

/**
 * A search result opens the article reader on it, with the whole result list to page through.
 */
final class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final MonthSearchFragment fragment;

	ResultItemClickListener(MonthSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.activity, BabyPlanActivity_S_.class);
		intent.putExtra("arrayid", fragment.resultIds);
		intent.putExtra("arrayname", fragment.resultTitles);
		intent.putExtra("arrayclassid", fragment.resultTypes);
		intent.putExtra("index", position);
		intent.putExtra("moth", fragment.month);
		intent.putExtra("qastype", 3);
		fragment.activity.startActivity(intent);
	}
}
