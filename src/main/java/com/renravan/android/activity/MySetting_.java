/*
 * AndroidAnnotations subclass of MySetting that sets the settings layout and then wires it in
 * onViewChanged. The title bar gets the activity handler. Three rows get CacheClearClickListener,
 * ApkUpdateClickListener and ResetGuideClickListener, and the update row's text shows the app
 * version name.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.tool.AppUtils;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySetting_ extends MySetting implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around the parent onCreate and restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate has assigned activity, which onViewChanged
        // needs for the version name.
        setContentView(2130903167);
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
        this.titleLayout = (RelativeLayout) hasViews.findViewById(2131296283);
        this.titleBar = TopMenu.create(this, this.titleLayout, this.handler);
        this.titleBar.showBackButton();
        this.titleBar.showCalendarButton();
        this.titleBar.setTitle(getResources().getString(2131099800));
        ((RelativeLayout) findViewById(2131296670)).setOnClickListener(new CacheClearClickListener(this));
        RelativeLayout upd = (RelativeLayout) findViewById(2131296671);
        ((TextView) upd.findViewById(2131296672)).setText("当前版本 ：" + AppUtils.getVersionName(this.activity));
        upd.setOnClickListener(new ApkUpdateClickListener(this));
        ((RelativeLayout) findViewById(2131296673)).setOnClickListener(new ResetGuideClickListener(this));
    }
}
