/*
 * Drives one article page's WebView. It shows the progress bar while a page loads. When loading
 * finishes, it parses the article id from the URL, stores that id and the page title in the
 * activity's lists at this pager position, and refreshes the favourite icon from the local
 * database. Links with another scheme or host go to an outside app through ACTION_VIEW. Article
 * links are reloaded in place with love, os and mon parameters added.
 */
package com.renravan.android.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.Logger;

final class ArticleWebViewClient extends WebViewClient {
	
	/**
	 * Pager slot whose entries in the activity's arrayIds and arrayNames lists this client
	 * overwrites.
	 */
	private final int position;
	private final ProgressBar progressBar;
	final PagerPageAdapter adapter;

	ArticleWebViewClient(PagerPageAdapter PagerPageAdapter, ProgressBar ProgressBar, int i) {
		adapter = PagerPageAdapter;
		progressBar = ProgressBar;
		position = i;
	}

	public final void doUpdateVisitedHistory(WebView webview, String url, boolean flag) {
		super.doUpdateVisitedHistory(webview, url, flag);
	}

	public final void onPageFinished(WebView webview, String url) {
		super.onPageFinished(webview, url);
		progressBar.setVisibility(View.INVISIBLE);
		// Takes the text after the last "id=" and before the first "&". For
		// "...?id=42&love=1&os=1" this yields "42".
		String[] parts = url.split("id=");
		String[] mid = parts[parts.length - 1].split("&");
		Logger.info(adapter.activity.TAG, "mid[0]= " + mid[0]);
		try {
			adapter.activity.arrayIds.set(position, Long.valueOf(mid[0]));
		} catch (NumberFormatException e) {
			return;
		}
		adapter.activity.arrayNames.set(position, webview.getTitle());
		// Looks up the currently shown index, not this client's position, so a background page
		// that finishes loading still sets the icon for the visible article.
		adapter.activity.hasRead = DaoManage.GetDao(adapter.activity.activity).checkloveReadWworks((Long) adapter.activity.arrayIds.get(adapter.activity.index));
		adapter.activity.readController.setMoreIconState(adapter.activity.hasRead);
		Logger.info(adapter.activity.TAG, webview.getTitle() + "  url = " + url);
	}

	public final void onPageStarted(WebView webview, String url, Bitmap favicon) {
		super.onPageStarted(webview, url, favicon);
		progressBar.setVisibility(View.VISIBLE);
	}

	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		// Any URL that is not http or https on the article host is handed out. Returning true
		// stops the WebView loading it, even when no app can open it.
		if (!isArticleUrl(url)) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				adapter.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Logger.info(adapter.activity.TAG, "no activity for url = " + url);
			}
			return true;
		}
		String[] parts = url.split("id=");
		String[] mid = parts[parts.length - 1].split("&");
		long l = Long.valueOf(mid[0]);
		// The love flag mirrors the local database. For example, a stored article 42 gives
		// "&love=1".
		boolean flag = DaoManage.GetDao(adapter.activity.activity).checkloveReadWworks(l);
		if (!flag)
			url += "&love=0";
		else
			url += "&love=1";
		url = url + "&os=1&mon="+adapter.activity.month;
		webview.loadUrl(url);
		return true;
	}

	private static boolean isArticleUrl(String url) {
		if (url == null)
			return false;
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme))
			return false;
		return "articles.example".equalsIgnoreCase(uri.getHost());
	}
}
