/*
 * Records a song row's checkbox state in owner.checkedItems under the position fixed at
 * construction, so a listener built for position 2 always writes key 2.
 */
package com.renravan.android.ui;

import android.widget.CompoundButton;

/**
 * 音乐选择监听器
 * */
final class SongCheckListener implements CompoundButton.OnCheckedChangeListener {
	final LocalMusicView owner;// onwer
	long songId;// 音乐ID
	int position;// 选择位置

	public SongCheckListener(LocalMusicView owner, int position, long songId) {
		this.owner = owner;
		this.songId = songId;
		this.position = position;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 记录该位置的选择状态
		if (isChecked) {
			this.owner.checkedItems.put(this.position, true);
		} else {
			this.owner.checkedItems.put(this.position, false);
		}
	}
}
