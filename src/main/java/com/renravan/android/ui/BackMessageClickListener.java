/*
 * On each click, posts an empty TopMenu.BACK message to the menu's handler, which decides what
 * happens next.
 */
package com.renravan.android.ui;

import android.view.View;

final class BackMessageClickListener implements View.OnClickListener {

	BackMessageClickListener(TopMenu topmenu){
		this.menu = topmenu;
	}
	
	final TopMenu menu;
	
	@Override
	public final void onClick(View v) {
		menu.handler.sendEmptyMessage(TopMenu.BACK);
	}
	
}
