/*
 * Wraps SongAdapter in the slide-expandable list adapter, telling the library which checkbox
 * toggles a row's expandable area and which view expands.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import com.renravan.android.R;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;

public final class LocalMusicAdapter extends AbstractSlideExpandableListAdapter {
	final LocalMusicView owner;
	SongAdapter listAdapter;
	/**
	 * wrapped must be a SongAdapter, since it is cast and kept to be refreshed alongside the
	 * wrapper.
	 */
	public LocalMusicAdapter(LocalMusicView owner, ListAdapter wrapped) {
		super(wrapped);
		this.owner = owner;
		listAdapter = (SongAdapter) wrapped;
	}

	@Override
	public void c(View itemView) {

	}

	@Override
	public View getExpandToggleButton(View itemView) {
		CheckBox button = (CheckBox) itemView.findViewById(R.id.local_expand_box);
		button.setOnCheckedChangeListener(new RowBackgroundListener(this,itemView));
		return button;
	}

	@Override
	public View getExpandableView(View itemView) {
		return itemView.findViewById(R.id.expandable_toggle_button1);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		listAdapter.notifyDataSetChanged();
		// The empty view follows the folder count, not the song count: one imported folder with no
		// songs still hides it.
		if (owner.groups.size() == 0) {
			owner.emptyView.setVisibility(View.VISIBLE);
		} else {
			owner.emptyView.setVisibility(View.GONE);
		}
	}
}
