/*
 * Inflates the about layout, binds its views and wires them up. After the base onCreate runs with
 * this instance's notifier installed, setContentView triggers onViewChanged. onViewChanged sets up
 * the title bar with the base class's handler, shows the app version and underlines the two text
 * links. It then gives the button and both links a click listener; each listener receives this
 * activity, a page address and the title to show over that page.
 */
package com.renravan.android.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyAbout_ extends MyAbout
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.widget_about_ikid);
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

    @Override
    public final void onViewChanged(HasViews hasViews) {
        clauseView = ((TextView) hasViews.findViewById(R.id.about_ikid_clause));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rootLayout));
        policyView = ((TextView) hasViews.findViewById(R.id.about_ikid_protocal));
        aboutButton = ((Button) hasViews.findViewById(R.id.about_ikid_button_right));
        versionView = ((TextView) hasViews.findViewById(R.id.about_ikid_version));
        
        // The handler from MyAbout receives the title bar's BACK and MUSIC messages.
        titleHelper = TopMenu.create(this, rootLayout, handler);
        // 加载控件
        titleHelper.showBackButton();
        titleHelper.showCalendarButton();
        // The title comes from the first_page02 string resource, which the about button also
        // passes as its page title.
        titleHelper.setTitle(getResources().getString(R.string.first_page02));
        
        // 更新版本号
        versionView.setText("当前版本： V"+AppUtils.getVersionName(this));
        // 文字下划线
        clauseView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Both text views act as links below, so both get the underline.
        policyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        
        // 这里是产品介绍的网址，为java.lang.String类型的字符串
		aboutButton.setOnClickListener(new OpenAboutWebListener(this, "http://info.example/wm/about.html", getResources().getString(R.string.first_page02)));
        // 这里是用户服务条款的网址，为java.lang.String类型的字符串	
		clauseView.setOnClickListener(new OpenAboutWebListener(this, "http://info.example/wm/clause.html", getResources().getString(R.string.tv_xieyi)));
        // 这里是隐私政策的网址，为java.lang.String类型的字符串
		policyView.setOnClickListener(new OpenAboutWebListener(this, "http://info.example/wm/policy.html", getResources().getString(R.string.tv_yinsi)));
    }

}
