/*
 * Sliding, expandable refresh list whose setAdapter wraps each adapter in an i built with this
 * view. The superclass then wraps that again in a SlideExpandableListAdapter.
 */
package com.tjerkw.slideexpandable.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

public class ActionSlideExpandableListViewRefresh extends
		SlideExpandableListViewRefresh {
	k a;
	int[] b = null;

	public ActionSlideExpandableListViewRefresh(Context context) {
		super(context);
	}

	public ActionSlideExpandableListViewRefresh(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionSlideExpandableListViewRefresh(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(new i(this, adapter));
	}

	/**
	 * Stores both arguments as given. b stays null until this is called.
	 */
	public final void setItemActionListener(k a,
			int... b) {
		this.a = a;
		this.b = b;
	}
}
