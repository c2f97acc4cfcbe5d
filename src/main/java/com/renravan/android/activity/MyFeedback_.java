/*
 * Inflates the feedback layout and binds its views. After the base onCreate has stored account,
 * setContentView triggers onViewChanged. When an account is present, onViewChanged hides the
 * contact input together with its icon and line. It then sets up the title bar with the base
 * handler, attaches a text watcher to the content box and adds a click listener to submit.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyFeedback_ extends MyFeedback
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.widget_feedback);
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
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rootLayout));
        tipView = ((TextView) hasViews.findViewById(R.id.feedback_tip));
        contactEdit = ((EditText) hasViews.findViewById(R.id.feedback_contact));
        contentEdit = ((EditText) hasViews.findViewById(R.id.feedback_input));
        submitView = ((TextView) hasViews.findViewById(R.id.feedback_submit));
        // A null or empty account keeps the contact row visible.
        if(account!=null&&!account.equals("")){
			// 如果是手机账号进行了登录的情况下面，电话输入区域将设置为不可见
        	contactEdit.setVisibility(View.INVISIBLE);
			// These two views are looked up on the activity rather than through hasViews; both
			// belong to the same inflated layout.
			ImageView iconView = (ImageView)findViewById(R.id.feedback_contact_image);
			ImageView lineView = (ImageView)findViewById(R.id.feedback_contact_line);
			// INVISIBLE, unlike GONE, keeps the space these views took in the layout.
			iconView.setVisibility(View.INVISIBLE);
			lineView.setVisibility(View.INVISIBLE);}
        
        // The handler from MyFeedback receives the title bar's messages.
        titleHelper = TopMenu.create(this, rootLayout, handler);
        // 加载控件
        titleHelper.showBackButton();
        titleHelper.showCalendarButton();
        titleHelper.setTitle(getResources().getString(R.string.about_feedback));
        
        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
        submitView.setOnClickListener(new FeedbackSubmitListener(this));
    }

}
