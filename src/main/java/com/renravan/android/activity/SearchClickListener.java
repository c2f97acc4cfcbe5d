/*
 * Runs the search screen's search whenever the bound view is clicked.
 */
package com.renravan.android.activity;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {

	final MusicAndSrech activity;

	SearchClickListener(final MusicAndSrech musicandsrech) {
		super();
		activity = musicandsrech;
	}

	@Override
	public final void onClick(final View v) {
		activity.search();
	}
}
