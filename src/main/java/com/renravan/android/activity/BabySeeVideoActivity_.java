/*
 * Binds the top menu panel of BabySeeVideoActivity from the screen_baby layout and starts
 * initViews. onCreate makes its own notifier current during the base onCreate, so this object
 * registers as view listener. It then restores the previous notifier and sets the layout. Each
 * setContentView overload fires onViewChanged.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renravan.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BabySeeVideoActivity_
    extends BabySeeVideoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // The notifier is restored only after the base onCreate has run, so this object's
        // registration goes to onViewChangedNotifier_.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.screen_baby);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Assigned before initViews because TopMenu is built on this panel; any later
        // setContentView call would run initViews and start a new request again.
        panel = ((RelativeLayout) hasViews.findViewById(R.id.topMenuLayout));
        initViews();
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
