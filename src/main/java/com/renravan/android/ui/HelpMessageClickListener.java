/*
 * Posts the empty message code 129827639. TopMenu.setRightButton attaches it to the right-hand
 * text button.
 */
package com.renravan.android.ui;

import android.view.View;

//帮助按钮时间监听
final class HelpMessageClickListener implements View.OnClickListener {

	HelpMessageClickListener(TopMenu topmenu){
		this.menu = topmenu;
	}
	
	final TopMenu menu;
	
	@Override
	public final void onClick(View v) {
		menu.handler.sendEmptyMessage(129827639);
	}
	
}
