/*
 * Binds BaMa_Serch to baby_serch_layout. onCreate registers this activity as view listener around
 * the parent onCreate, which sets month and the notifier, and then sets the content view. The
 * setContentView overloads fire onViewChanged. onViewChanged finds the list, the search box and
 * the top bar, and builds the top menu. It wires the back view, the result adapter, item clicks,
 * and the editor action of the search box. Unlike the other list screens, no request is sent here.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaMa_Serch_ extends BaMa_Serch implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current only while the parent onCreate runs, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged after the parent onCreate has computed month.
        setContentView(R.layout.baby_serch_layout);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        listView = (ListView) hasViews.findViewById(R.id.listView);
        searchEdit = (EditText) hasViews.findViewById(R.id.baba_searchRes);
        layout = (RelativeLayout) hasViews.findViewById(R.id.topLayout);
        // This TopMenu is built with the constructor and the shared handler, and is not given a
        // month.
        presenter = new TopMenu(this, layout, handler);
        presenter.showBackButton();
        presenter.showCalendarButton();
        // The baby_back_too view gets its own click listener, separate from the top menu's back
        // button.
        findViewById(R.id.baby_back_too).setOnClickListener(new BaMaSearchClickListener(this));
        adapter = new SearchResultAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SearchItemClickListener(this));
        // Editor actions from the search box go to BaMaSearchEditorActionListener, which receives
        // this activity.
        searchEdit.setOnEditorActionListener(new BaMaSearchEditorActionListener(this));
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
