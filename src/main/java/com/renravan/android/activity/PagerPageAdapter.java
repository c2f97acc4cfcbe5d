/*
 * Supplies one inflated WebView page for each id in the activity's arrayIds. Each page gets its
 * JavaScript bridge, settings, an ArticleWebViewClient, long-press and Back-key listeners, and a
 * PageHolder tag. It then loads the article URL, with the love flag from the local database and
 * the activity's month. The activity's lists are read by position, so they must be filled before
 * the pager asks for pages.
 */
package com.renravan.android.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.LoginAndShare.AndroidForJs;
import com.renravan.android.sql.DaoManage;

import java.util.HashMap;

final class PagerPageAdapter extends PagerAdapter {

	final BabyPlanActivity_S activity;
	HashMap viewCache;

	PagerPageAdapter(BabyPlanActivity_S BabyPlanActivity_S) {
		viewCache = new HashMap();
		activity = BabyPlanActivity_S;
	}

	/**
	 * Pages are not reused. A removed page is built again with a fresh WebView when the pager
	 * needs it.
	 */
	public final void destroyItem(ViewGroup container, int position, Object obj) {
		((ViewPager) container).removeView((View) obj);
	}

	public final int getCount() {
		// The count follows arrayIds, so notifyDataSetChanged must be called after the list grows,
		// as PlanHandler does.
		return activity.arrayIds.size();
	}

	public final Object instantiateItem(ViewGroup container, int position) {
		// Inflated without a parent. Its size comes from addView below, where -1 is MATCH_PARENT
		// on both axes.
		RelativeLayout relativelayout = (RelativeLayout) activity.inflater.inflate(2130903108, 
				null);
		PageHolder userlessHolder = new PageHolder(activity);
		userlessHolder.position = position;
		WebView webview = (WebView) relativelayout.findViewById(R.id.content_webView);
		userlessHolder.webView = webview;
		ProgressBar progressbar = (ProgressBar) relativelayout.findViewById(R.id.webviewprogress);
		// The bridge gets the class id for this position, so classIds needs an entry for every
		// index of arrayIds.
		userlessHolder.jsInterface = new AndroidForJs(activity.activity, activity.handler, (Integer) activity.classIds.get(position));
		// Page scripts reach the bridge under the name JavaScriptInterface_Android.
		webview.addJavascriptInterface(userlessHolder.jsInterface, "JavaScriptInterface_Android");
		webview.getSettings().setAppCacheEnabled(false);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setBuiltInZoomControls(false);
		webview.getSettings().setSupportZoom(false);
		webview.getSettings().setSaveFormData(false);
		webview.getSettings().setPluginState(WebSettings.PluginState.ON);
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.setHorizontalScrollBarEnabled(false);
		webview.setLayerType(View.LAYER_TYPE_NONE, null);
		webview.setWebChromeClient(new WebChromeClient());		
		webview.setWebViewClient(new ArticleWebViewClient(this, progressbar, position));
		webview.setOnLongClickListener(new LongClickListener(this));
		// For example, id 42 stored as loved with month 3 ends with "?id=42&love=1&os=1&mon=3".
		String s = "http://articles.example/client/article.php?id=" + activity.arrayIds.get(position);
		if (DaoManage.GetDao(activity.activity).checkloveReadWworks(((Long) activity.arrayIds.get(position)).longValue())) {
			s += "&love=1";
		} else {
			s += "&love=0";
		}
		s += "&os=1&mon="+activity.month;
		webview.loadUrl(s);
		// The tag lets PageChangeListener and PlanHandler find this page's holder among the
		// pager's children.
		relativelayout.setTag(userlessHolder);
		relativelayout.setOnKeyListener(new BackKeyListener(this));
		container.addView(relativelayout, -1, -1);
		// isViewFromObject relies on this same layout being returned as the page key.
		return relativelayout;
	}

	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}
}
