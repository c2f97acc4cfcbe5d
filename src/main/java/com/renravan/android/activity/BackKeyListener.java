/*
 * Key listener for a pager page. Back steps the page's WebView back through its history and
 * consumes the key. When the WebView cannot go back, or for any other key, it returns false so the
 * key passes on.
 */
package com.renravan.android.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.renravan.android.R;

final class BackKeyListener implements View.OnKeyListener {

	final PagerPageAdapter adapter;
	
	BackKeyListener(PagerPageAdapter PagerPageAdapter) {
		adapter = PagerPageAdapter;
	}

	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		WebView webView = (WebView) v.findViewById(R.id.content_webView);
		boolean k = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			k = true;
		}
		return k;
	}
}
