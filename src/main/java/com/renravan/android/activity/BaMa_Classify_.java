/*
 * Binds BaMa_Classify to baby_sticky_layout. onCreate registers this activity as view listener
 * around the parent onCreate, which sets the inflater, and then sets the content view. Each
 * setContentView overload fires onViewChanged. onViewChanged finds the sticky layout, the pinned
 * list and the top bar, builds a TopMenu on the top bar, and sends a CategoryRequest whose result
 * goes to the shared handler.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.customview.PinnedHeaderExpandableListView;
import com.renravan.android.customview.StickyLayout;
import com.renravan.android.net.CategoryRequest;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaMa_Classify_ extends BaMa_Classify implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current only while the parent onCreate runs, so
        // registration lands on it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged after the parent onCreate has created the inflater.
        setContentView(R.layout.baby_sticky_layout);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        stickyLayout = (StickyLayout) hasViews.findViewById(R.id.stickyLayout);
        // The pinned list must be bound here, since setupAdapter and isAtTop use it.
        listView = (PinnedHeaderExpandableListView) hasViews.findViewById(2131296444);
        layout = (RelativeLayout) hasViews.findViewById(R.id.topLayout);

        // The menu is only constructed; the instance is not stored.
        new TopMenu(this, layout);

        // Sent last, once the views are bound, with the handler created at construction.
        new CategoryRequest(getApplicationContext(), handler).execute();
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
