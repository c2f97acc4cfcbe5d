package com.tjerkw.slideexpandable.library;

import android.view.View;
import android.widget.ListAdapter;

import com.renravan.android.R;

/**
 * The expandable adapter for rows that hold the standard ids: the toggle
 * R.id.expandable_toggle_button and the expandable part R.id.expandable.
 */
public class SlideExpandableListAdapter extends AbstractSlideExpandableListAdapter {

	public SlideExpandableListAdapter(ListAdapter wrapped) {
		super(wrapped);
	}

	@Override
	public View getExpandToggleButton(View parent) {
		return parent.findViewById(R.id.expandable_toggle_button);
	}

	@Override
	public View getExpandableView(View parent) {
		return parent.findViewById(R.id.expandable);
	}
}
