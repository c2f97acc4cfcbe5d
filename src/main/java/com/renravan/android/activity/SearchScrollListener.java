/*
 * Scroll listener for the search screen whose callbacks are both empty, so attaching it changes no
 * scrolling or loading behaviour.
 */
package com.renravan.android.activity;

import android.widget.AbsListView;

final class SearchScrollListener implements AbsListView.OnScrollListener {

	final MusicAndSrech activity;

	SearchScrollListener(final MusicAndSrech musicandsrech) {
		super();
		activity = musicandsrech;
	}

	@Override
	public final void onScroll(final AbsListView absListView, final int i,
			final int j, final int k) {

	}

	@Override
	public final void onScrollStateChanged(final AbsListView absListView, final int i) {
		
	}

}
