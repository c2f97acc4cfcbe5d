/*
 * Binds BaByFaceClassify to its layout and starts its work. onCreate makes this activity's
 * notifier current and registers the activity as its view listener. It then runs the parent
 * onCreate, which reads the intent extras, and sets the content view. Each setContentView overload
 * notifies the listener, so onViewChanged runs once the layout exists. onViewChanged looks up the
 * list and the top bar, creates dataModel and the adapter, sends the day request, and builds the
 * top menu with the shared handler and month.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.net.PageResult;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaByFaceClassify_ extends BaByFaceClassify implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier only while the parent onCreate runs, so registration
        // lands on it, then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so month and day are already read when this call triggers
        // onViewChanged.
        setContentView(2130903093);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        listView = (ListView) hasViews.findViewById(R.id.listView);
        layout = (RelativeLayout) hasViews.findViewById(R.id.topLayout);
        // Both are created before requestData, so they are non-null by the time the request is
        // sent.
        dataModel = new PageResult();
        adapter = new ClassifyListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DayItemClickListener(this));
        requestData();
        // The top menu gets the same handler the requests use, plus the month read from the
        // intent.
        presenter = TopMenu.create(this, layout, handler, month);
        presenter.showBackButton();
        presenter.showCalendarButton();
        presenter.initTitlePopup();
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
