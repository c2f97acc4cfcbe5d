/*
 * Posts the empty message code 129827638 to the menu's handler, the same code
 * FavMessageClickListener sends.
 */
package com.renravan.android.ui;

import android.view.View;

final class ShareMessageClickListener implements View.OnClickListener {

	ShareMessageClickListener(TopMenu topmenu){
		this.menu = topmenu;
	}
	
	final TopMenu menu;
	
	@Override
	public final void onClick(View v) {
		menu.handler.sendEmptyMessage(129827638);
	}
	
}
