package com.renravan.android.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * ActivityWeb's page client: links open in the same view, the progress bar shows while a page
 * loads, and the loaded page's title becomes the screen's title.
 */
final class WebClient extends WebViewClient {
	final ActivityWeb activity;

	WebClient(ActivityWeb activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
		activity.pageTitle = view.getTitle();
		activity.titleView.setText(activity.pageTitle);
	}
}
