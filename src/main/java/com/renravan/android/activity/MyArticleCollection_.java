/*
 * Inflates the collection layout and sets up the list screen. The base onCreate queries the
 * collected works with this instance's notifier installed, then setContentView triggers
 * onViewChanged. onViewChanged builds the title bar around the base handler, sets a new
 * ArticleCollectionAdapter on the list and attaches the item click listener. All of this happens
 * within onCreate, before the base onResume uses the adapter.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyArticleCollection_ extends MyArticleCollection
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.widget_ya_article_collection);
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
        listView = ((ListView) hasViews.findViewById(R.id.wm_collection_listview_article));
        // 标题栏代码执行
        titleHelper = new TopMenu(this, rootLayout, handler);
        // 加载控件
        titleHelper.showBackButton();
        titleHelper.showCalendarButton();
        titleHelper.setTitle(getResources().getString(R.string.about_article_collection));
        // init the list view adapter.
        adapter = new ArticleCollectionAdapter(this);
        // The adapter receives this activity, and it is the same instance that onResume later
        // notifies.
        listView.setAdapter(adapter);
        // 文章列表
        listView.setOnItemClickListener(new ArticleCollectionItemClickListener(this));
    }

}
