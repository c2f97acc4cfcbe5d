/*
 * Sets the test layout and attaches a test click listener to each of three platform buttons.
 * Binding happens in onViewChanged, which the notifier calls after each setContentView. onCreate
 * keeps this instance's notifier installed only while the superclass onCreate runs, so the SDK
 * initialisation there finishes before any button is wired.
 */
package com.renravan.android.LoginAndShare;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renravan.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginTestActivity_ extends LoginTestActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier, registers the activity on it, then restores the
        // previous notifier once the superclass has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_login_test);
    }

    /**
     * Looks the buttons up on the activity after the layout is set; each listener gets this
     * activity.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
    	((Button)findViewById(R.id.btn_test_weibo)).setOnClickListener(new TestLoginClickListener(this));
    	((Button)findViewById(R.id.btn_test_qzone)).setOnClickListener(new QZoneTestClickListener(this ));
    	((Button)findViewById(R.id.btn_test_wechat)).setOnClickListener(new WechatTestClickListener(this ));
    }

    /**
     * All three variants notify, so re-setting content re-attaches fresh listeners to the new
     * buttons.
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
