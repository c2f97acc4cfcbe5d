/*
 * Scroll listener for the class-list screen whose two callbacks are both empty, so attaching it
 * changes nothing about scrolling or loading.
 */
package com.renravan.android.activity;

import android.widget.AbsListView;

final class ClassScrollListener implements AbsListView.OnScrollListener {

	final MusicAndClass activity;

	ClassScrollListener(final MusicAndClass musicandclass) {
		super();
		activity = musicandclass;
	}

	@Override
	public final void onScroll(final AbsListView absListView,
			final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(final AbsListView absListView,
			final int scrollState) {

	}
}
