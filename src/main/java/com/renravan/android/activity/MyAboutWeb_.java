/*
 * Inflates the web-page layout, binds its views and loads a page named by the starting Intent.
 * onCreate runs the base onCreate with this instance's notifier installed, then calls
 * setContentView, which triggers onViewChanged. onViewChanged reads the "url" and "tital" extras
 * and builds the title bar around the base handler. It then configures the WebView and loads the
 * address.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyAboutWeb_ extends MyAboutWeb
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.widget_about_ikid_web);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rootLayout));
        webView = ((WebView) hasViews.findViewById(R.id.about_ikid_web));
        
        final Intent intent = getIntent();
        // Either extra may be absent, in which case the URL or the title is null.
        String url = intent.getStringExtra("url");
        String tital = intent.getStringExtra("tital");
        
        // 标题栏代码执行
        titleHelper = TopMenu.create(this, rootLayout, handler);
        // 加载控件
        titleHelper.showBackButton();
        titleHelper.showCalendarButton();
        titleHelper.setTitle(tital);
        
		// The application cache is turned off and JavaScript is turned on; the javascript: URL run
		// in onPageFinished needs JavaScript.
		webView.getSettings().setAppCacheEnabled(false);
		
		WebSettings webSetting = webView.getSettings();

		webSetting.setJavaScriptEnabled(true);

		webView.setWebViewClient(new WebViewClient() {
			// Returning true stops the WebView from following links clicked inside the page, so
			// only the initially loaded URL is shown.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {	
				return true;	
				
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				webView.loadUrl("javascript:void(document.getElementsByTagName('body')[0].style.color = 'white')");	
			}
			
		});	
		
		// 此处写跳转的网页
		webView.loadUrl(url);
    }

}
