package com.renravan.android.activity;

import android.view.View;

/**
 * ActivityWeb's back button: goes back a page while the view has one, else leaves the screen.
 */
final class BackClickListener implements View.OnClickListener {
	final ActivityWeb activity;

	BackClickListener(ActivityWeb activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.finish();
		}
	}
}
