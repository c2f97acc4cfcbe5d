/*
 * Binds BaMa_Classify_S to classify_two_layout. onCreate registers this activity as view listener
 * around the parent onCreate, which reads the intent extras, and then sets the content view. The
 * setContentView overloads fire onViewChanged. onViewChanged finds the list, reads the title
 * extra, and builds the top menu with back, calendar and left icon. It then attaches the adapter,
 * enables load-more, registers this activity for XListView callbacks and item clicks, and requests
 * the first page.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.ui.TopMenu;

import me.maxwin.view.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaMa_Classify_S_ extends BaMa_Classify_S implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current only while the parent onCreate runs, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, after the cid, moth and day extras are read.
        setContentView(R.layout.classify_two_layout);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        listView = (XListView) hasViews.findViewById(R.id.listView);
        // The title comes from the "titalname" extra and is null when that extra is absent.
        titleName = getIntent().getStringExtra("titalname");
        // month is already set from the intent at this point.
        presenter = TopMenu.create(this, (RelativeLayout) findViewById(R.id.topLayout), handler, month);
        presenter.showBackButton();
        presenter.showCalendarButton();
        presenter.showLeftIcon();
        presenter.initTitlePopup();
        adapter = new BaMaClassifyListAdapter(this);
        listView.setAdapter(adapter);
        // Turns on loading more, so onLoadMore and then requestPage can fire.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new ClassifyListItemClickListener(this));
        // Called last, so the adapter and listeners are in place before any response arrives.
        requestPage();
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

}
