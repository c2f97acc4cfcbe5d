/*
 * Binds the platform-login screen after its layout is set. Each of the three platform rows gets a
 * ShareAuthClickListener carrying an integer, and a title bar is built on the header layout with
 * the inherited handler. onCreate runs the superclass setup with this instance's notifier
 * installed. The layout is set afterwards, and that triggers onViewChanged.
 */
package com.renravan.android.LoginAndShare;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginShareActivity_ extends LoginShareActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap registers this activity as its own view-change listener without
        // disturbing whatever notifier was installed before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, so headerLayout and the row listeners exist
        // only after this line.
        setContentView(R.layout.activity_future_release);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerLayout = ((RelativeLayout) hasViews.findViewById(R.id.header_layout));
        
        RelativeLayout wechatLayout = (RelativeLayout)findViewById(R.id.layout_wechat);
        RelativeLayout qqLayout = (RelativeLayout)findViewById(R.id.layout_qq);
        RelativeLayout weiboLayout = (RelativeLayout)findViewById(R.id.layout_sina);
        
        // The integer passed to each ShareAuthClickListener selects the platform for that row:
        // wechat 1, qq 2, weibo 3.
        wechatLayout.setOnClickListener(new ShareAuthClickListener(this,1));
        qqLayout.setOnClickListener(new ShareAuthClickListener(this,2));
        weiboLayout.setOnClickListener(new ShareAuthClickListener(this,3));

        // Uses headerLayout, which must be bound first, and the inherited handler for title-bar
        // events.
        titleBar = TopMenu.create(this, headerLayout, handler);
        titleBar.showBackButton();
        titleBar.showCalendarButton();
        titleBar.setTitle("登录");
    }

    /**
     * Every setContentView variant re-runs onViewChanged, replacing the row click listeners and
     * building a new title bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
