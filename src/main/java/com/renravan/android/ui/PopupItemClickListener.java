/*
 * Handles a pick in the month-age popup. It records the index in the menu, shows that age's label
 * as the title, closes the popup, tells the handler, and redraws the list so the highlight moves
 * to the new row.
 */
package com.renravan.android.ui;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renravan.android.tool.BabyAgeUtil;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {

	PopupItemClickListener(TopMenu topmenu,TopMenuAdapter topmenuadapter){
		this.menu = topmenu;
		this.adapter = topmenuadapter;
	}
	
	final TopMenu menu;
	private final TopMenuAdapter adapter;
	
	@Override
	public final void onItemClick(AdapterView<?> parentView, View view, int selectindex,
			long id) {
		menu.selectedIndex = selectindex;
		menu.titleText.setText(BabyAgeUtil.fullAgeTable[selectindex][1]);
		menu.popup.dismiss();
		
		Message msg = new Message();
		msg.what = 129827636;
		// Both arguments of message 129827636 carry the same selected index.
		msg.arg1 = selectindex;
		msg.arg2 = selectindex;
		menu.handler.sendMessage(msg);
		adapter.notifyDataSetChanged();
		
	}
	
}
