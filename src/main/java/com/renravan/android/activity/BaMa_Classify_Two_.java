/*
 * Binds BaMa_Classify_Two to classify_two_layout and themes it by category. onCreate registers
 * this activity as view listener around the parent onCreate, which sets index, categoryId, color
 * and title, and then sets the content view. The setContentView overloads fire onViewChanged.
 * onViewChanged applies the background, colors and title, builds the top menu, attaches the
 * adapter and listeners, and requests the first page.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.tool.CategoryUtil;
import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;

import me.maxwin.view.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaMa_Classify_Two_ extends BaMa_Classify_Two implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current only while the parent onCreate runs, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged only after the parent onCreate has read the index and derived
        // color and title.
        setContentView(R.layout.classify_two_layout);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The background image is picked by index, and both dividers and the title text use color,
        // all set in the parent onCreate.
        listView = (XListView) hasViews.findViewById(R.id.listView);
        ((ImageView)findViewById(R.id.main_bg)).setImageResource(CategoryUtil.getImageResource(index));
        ((ImageView)findViewById(R.id.divider_left)).setBackgroundColor(color);
        ((ImageView)findViewById(R.id.divider_right)).setBackgroundColor(color);
        TextView viewTitle = (TextView) findViewById(R.id.titleName);
        viewTitle.setText(title);
        viewTitle.setTextColor(color);
        Logger.debug(TAG, "moth = " + month);
        // The top menu gets the shared handler and the month read from the intent.
        presenter = TopMenu.create(this, (RelativeLayout) findViewById(R.id.topLayout), handler, month);
        presenter.showBackButton();
        presenter.showCalendarButton();
        presenter.showLeftIcon();
        presenter.initTitlePopup();
        adapter = new ClassifyTwoAdapter(this);
        listView.setAdapter(adapter);
        // Turns on loading more, so onLoadMore can fire.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new ClassifyTwoItemClickListener(this));
        // Called after the adapter and listeners are attached, so the first response has somewhere
        // to go.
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
