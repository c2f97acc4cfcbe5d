/*
 * Opens BabyPlanActivity_S_ from the front fragment with a fixed one-entry list and the fragment's
 * current monthKey, passing every parameter as an intent extra.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;

import com.renravan.android.activity.BabyPlanActivity_S_;

final class BabyPlanClickListener implements View.OnClickListener {

	BabyPlanClickListener(FrontFragment frontfragment){
		this.fragment = frontfragment;
	}
	
	final FrontFragment fragment;
	
	@Override
	public final void onClick(View v) {
		// These are parallel one-element arrays, so slot 0 of each describes the same single
		// entry: its id, its name and its class id.
		long[] arrayid = new long[1];
		String[] arrayname = new String[1];
		int[] arrayclassid = new int[1];
		arrayid[0] = 1951L;
		arrayname[0] = "魔方妈妈说";
		arrayclassid[0] = 1;
		Intent intent = new Intent();
		intent.setClass(fragment.activity, BabyPlanActivity_S_.class);
		intent.putExtra("arrayid", arrayid);
		intent.putExtra("arrayname", arrayname);
		intent.putExtra("arrayclassid", arrayclassid);
		intent.putExtra("index", 0);
		intent.putExtra("classid", -1);
		intent.putExtra("pageindex", 0);
		intent.putExtra("moth", fragment.monthKey);
		intent.putExtra("day", 0);
		intent.putExtra("titalname", "");
		intent.putExtra("qastype", 2);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		fragment.activity.startActivity(intent);
	}
	
}
