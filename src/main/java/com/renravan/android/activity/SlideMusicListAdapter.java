/*
 * Wraps the song adapter in the library's slide-expandable adapter, where each row's toggle box
 * opens that row's body layout. The override c finds the toggle box in the button's parent
 * LinearLayout and unchecks it. notifyDataSetChanged also forwards to the wrapped
 * TableSongListAdapter.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.renravan.android.R;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;

/* 歌曲列表滑动菜单 */
public final class SlideMusicListAdapter extends AbstractSlideExpandableListAdapter {
	final MusicTableDetail tableDetail;
	TableSongListAdapter musicAdapter;

	public SlideMusicListAdapter(MusicTableDetail tableDetail, ListAdapter songListAdapter) {
		super(songListAdapter);
		this.tableDetail = tableDetail;
		// The wrapped adapter must be a TableSongListAdapter, or this cast throws.
		musicAdapter = (TableSongListAdapter) songListAdapter;
	}

	@Override
	public final View getExpandToggleButton(View rootView) {
		// Returns null if the row layout has no view with this id.
		return rootView.findViewById(R.id.expandable_toggle_button);
	}

	@Override
	public final View getExpandableView(View rootView) {
		return rootView.findViewById(R.id.bodylayout);
	}

	@Override
	public final void c(View expandableButton) {
		// The button's parent must be a LinearLayout, or this cast throws.
		CheckBox editBox = (CheckBox) ((LinearLayout) expandableButton.getParent())
				.findViewById(R.id.expandable_toggle_button);
		editBox.setChecked(false);
	}

	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// The wrapped adapter is notified after the wrapper's own observers.
		musicAdapter.notifyDataSetChanged();
	}
}
