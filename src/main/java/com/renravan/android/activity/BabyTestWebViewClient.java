package com.renravan.android.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Shows the progress bar while a page loads. A link that names an article id ("id=") opens the
 * article reader; other links load in the same view.
 */
final class BabyTestWebViewClient extends WebViewClient {
	final BabyTestWeb owner;
	final ProgressBar progressBar;

	BabyTestWebViewClient(BabyTestWeb activity, ProgressBar progressBar) {
		this.owner = activity;
		this.progressBar = progressBar;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		int id = BabyTestWeb.getId(url);
		if (url.contains("id=") && id != -1) {
			owner.startPlanActivity(id);
		} else {
			view.loadUrl(url);
		}
		return true;
	}
}
