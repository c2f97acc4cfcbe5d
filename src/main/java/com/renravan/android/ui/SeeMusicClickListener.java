/*
 * Starts BabySeeMusicActivity_ with the string extra type set to "2". It launches through the
 * fragment's own startActivity, not through its activity as BabyPlanClickListener does.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;

import com.renravan.android.activity.BabySeeMusicActivity_;

final class SeeMusicClickListener implements View.OnClickListener {

	SeeMusicClickListener(FrontFragment frontfragment){
		this.fragment = frontfragment;
	}
	
	final FrontFragment fragment;
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("type", "2");
		intent.setClass(fragment.activity, BabySeeMusicActivity_.class);
		fragment.startActivity(intent);
	}
	
}
