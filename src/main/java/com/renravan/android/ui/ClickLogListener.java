/*
 * On each click, reports action 10 with value "1" through a new ActionNotifier bound to the front
 * fragment's activity, and does nothing else.
 */
package com.renravan.android.ui;

import android.view.View;

import com.renravan.android.net.ActionNotifier;

final class ClickLogListener implements View.OnClickListener {

	ClickLogListener(FrontFragment frontfragment){
		this.fragment = frontfragment;
	}
	
	final FrontFragment fragment;
	
	@Override
	public final void onClick(View view) {
		new ActionNotifier(fragment.activity).notifyAction(10,"1");
	}
	
}
