/*
 * AndroidAnnotations subclass of MyMoreBaby that binds views once the layout is set. onCreate
 * makes its own OnViewChangedNotifier current only while the parent onCreate runs, then sets the
 * layout. Every setContentView overload notifies onViewChanged, which finds the list, title and
 * baby views, builds the title bar with the activity handler, and attaches the adapter and item
 * click listener.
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

public final class MyMoreBaby_ extends MyMoreBaby implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier only around super.onCreate routes listeners registered during it
        // to this activity and restores the previous notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate, so the view fields are still null while
        // MyMoreBaby.onCreate runs.
        setContentView(R.layout.activity_mymorebaby);
    }

    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void onViewChanged(HasViews hasViews) {
        // Runs on every setContentView call, so each call builds a new title bar and adapter.
        this.listView = (ListView) hasViews.findViewById(R.id.my_morebaby_listview);
        this.headerLayout = (RelativeLayout) hasViews.findViewById(R.id.my_title);
        this.babyLayout = (RelativeLayout) hasViews.findViewById(R.id.my_babys);
        this.titleBar = TopMenu.create(this, this.headerLayout, this.handler);
        this.titleBar.showBackButton();
        this.titleBar.showCalendarButton();
        this.titleBar.setTitle(getResources().getString(R.string.mybaby_moremenu));
        this.adapter = new BabyListAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new BabyListItemClickListener(this));
    }
}
