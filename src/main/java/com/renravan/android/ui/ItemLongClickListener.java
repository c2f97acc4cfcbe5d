/*
 * On a long press, plays the grid tile it was built for, using the row view and position captured
 * when the row was bound.
 */
package com.renravan.android.ui;

import android.view.View;

public final class ItemLongClickListener implements
		android.view.View.OnLongClickListener {
	public View view;
	public int position;
	final CustomListFragment owner;

	public ItemLongClickListener(CustomListFragment fragment, View v, int pos) {
		owner = fragment;
		view = v;
		position = pos;
	}

	public final boolean onLongClick(View v) {
		owner.playListItem(view, position);
		// Returning false leaves the long press unconsumed.
		return false;
	}
}
