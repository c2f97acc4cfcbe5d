/*
 * Binds a fixed row view and position when constructed. On click it plays that row through the
 * fragment's playListItem, ignoring which view was actually clicked.
 */
package com.renravan.android.ui;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

	public View view;
	public int position;

	public ViewClickListener(CustomListFragment customlistfragment, View v,
			int p) {
		fragment = customlistfragment;
		this.view = v;
		this.position = p;
	}

	final CustomListFragment fragment;
	
	@Override
	public final void onClick(View v) {
		fragment.playListItem(view, position);
	}
}
