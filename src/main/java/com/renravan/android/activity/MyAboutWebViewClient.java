/*
 * WebView client for the about web page that leaves page-start and page-finish handling to the
 * base WebViewClient.
 */
package com.renravan.android.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MyAboutWebViewClient extends WebViewClient {
    final MyAboutWeb activity;

    MyAboutWebViewClient(final MyAboutWeb activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView that the app has handled the URL, so links tapped
        // inside the page are not loaded.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        super.onPageFinished(view, url);
    }
}
