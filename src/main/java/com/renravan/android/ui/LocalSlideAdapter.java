/*
 * Tells the slide-expandable base adapter, for each row of LocalMusicPanel's list, which view
 * toggles expansion (the row checkbox) and which view expands (the action layout). It also keeps a
 * typed reference to the wrapped GroupListAdapter.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import com.renravan.android.R;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;

public final class LocalSlideAdapter extends AbstractSlideExpandableListAdapter {
	GroupListAdapter innerAdapter;

	final LocalMusicPanel owner;// 主程

	public LocalSlideAdapter(LocalMusicPanel owner, ListAdapter listAdapter) {
		super(listAdapter);

		this.owner = owner;
		// The cast requires a GroupListAdapter; any other ListAdapter throws ClassCastException
		// here.
		innerAdapter = (GroupListAdapter) listAdapter;
	}

	@Override
	public final View getExpandToggleButton(View view) {
		return (CheckBox) view.findViewById(R.id.localmusic_item_layout_checkbox);// 获得展开按钮
	}

	@Override
	public final View getExpandableView(View view) {
		return view.findViewById(R.id.localmusic_item_action_layout);
	}

	@Override
	public final void notifyDataSetChanged() {
		// Both the wrapper and the wrapped adapter are notified so observers of either one redraw.
		super.notifyDataSetChanged();
		innerAdapter.notifyDataSetChanged();
	}

	@Override
	public final void c(View paramView) {
	}
}
