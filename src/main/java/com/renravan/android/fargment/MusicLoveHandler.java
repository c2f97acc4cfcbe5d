package com.renravan.android.fargment;

import android.os.Handler;
import android.os.Message;

/**
 * 123786 reloads the loved songs from the database and redraws the list, as LoveHandler does for
 * MusicLove.
 */
final class MusicLoveHandler extends Handler {
	final MusicLoveFragment fragment;

	MusicLoveHandler(MusicLoveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 123786:
			// Rows are cached by position, so they are dropped with the old list.
			fragment.itemViews.clear();
			fragment.tesetdata();
			// Every index of the new list starts unchecked, and no key past its end stays.
			fragment.checkedStates.clear();
			for (int i = 0; i < fragment.musicList.size(); i++) {
				fragment.checkedStates.put(i, false);
			}
			fragment.adapter.notifyDataSetChanged();
			break;
		}
	}
}
