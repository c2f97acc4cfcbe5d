/*
 * Per-page record set as the tag of each pager page. It holds the page's position, WebView and
 * JavaScript bridge, so listeners can find a page by position.
 */
package com.renravan.android.activity;

import android.webkit.WebView;

import com.renravan.android.LoginAndShare.AndroidForJs;

public final class PageHolder {

	final BabyPlanActivity_S activity;
	
	public PageHolder(BabyPlanActivity_S BabyPlanActivity_S) {
		activity = BabyPlanActivity_S;
	}

	AndroidForJs jsInterface;
	int position;
	WebView webView;
}
