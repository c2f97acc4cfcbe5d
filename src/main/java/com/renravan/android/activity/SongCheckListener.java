package com.renravan.android.activity;

import android.widget.CompoundButton;

//点击编辑事件
final class SongCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MusicTableDetail tableDetail;
	long songId;
	int position;

	public SongCheckListener(MusicTableDetail tableDetail, long songId, int position) {
		this.tableDetail = tableDetail;
		this.songId = songId;
		this.position = position;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Each getView call adds a box for the song, so select-all ticks it more than once: the id is
		// kept once, and unchecking one box drops the song.
		if (isChecked) {
			// Long.valueOf makes remove take an object, not an index, so unchecking removes one
			// matching song id.
			if (!tableDetail.selectedItems.contains(Long.valueOf(songId)))
				tableDetail.selectedItems.add(Long.valueOf(songId));
		} else {
			tableDetail.selectedItems.remove(Long.valueOf(songId));
		}
	}
}
