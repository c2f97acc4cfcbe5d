/*
 * Consumes every long press on an article WebView by returning true, so the WebView's own
 * long-press handling does not run.
 */
package com.renravan.android.activity;

import android.view.View;

final class LongClickListener implements View.OnLongClickListener {

	final PagerPageAdapter adapter;
	
	LongClickListener(PagerPageAdapter PagerPageAdapter) {
		adapter = PagerPageAdapter;
	}

	public final boolean onLongClick(View v) {
		return true;
	}
}
