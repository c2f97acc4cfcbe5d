/*
 * Posts the empty message code 129827638 to the menu's handler. ShareMessageClickListener posts
 * the same code.
 */
package com.renravan.android.ui;

import android.view.View;

final class FavMessageClickListener implements View.OnClickListener {

	FavMessageClickListener(TopMenu topmenu){
		this.menu = topmenu;
	}
	
	final TopMenu menu;
	
	@Override
	public final void onClick(View v) {
		menu.handler.sendEmptyMessage(129827638);
	}
	
}
