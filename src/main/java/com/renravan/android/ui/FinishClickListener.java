/*
 * Finishes the menu's activity on click. The null check makes the click do nothing when the menu
 * holds no activity.
 */
package com.renravan.android.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	FinishClickListener(TopMenu topmenu){
		this.menu = topmenu;
	}
	
	final TopMenu menu;
	
	@Override
	public final void onClick(View v) {
		if (menu.activity != null) {
			menu.activity.finish();
		}
	}
	
}
