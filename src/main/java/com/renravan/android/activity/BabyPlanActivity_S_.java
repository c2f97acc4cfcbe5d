/*
 * Adds layout binding to BabyPlanActivity_S. onCreate registers this activity with its own
 * notifier, lets the parent read the intent, then sets baby_plan as the content. Each
 * setContentView variant notifies the notifier, so onViewChanged binds the title, comment editor,
 * content layout and comment button and then calls setupViews.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BabyPlanActivity_S_
        extends BabyPlanActivity_S
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the parent onCreate, so the intent fields and hasRead are set before
        // setupViews runs.
        setContentView(R.layout.baby_plan);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
    	titleView = (TextView) hasViews.findViewById(R.id.title);
    	commentLayout = (RelativeLayout) hasViews.findViewById(R.id.comment_edit_layout);
        contentLayout = (RelativeLayout) hasViews.findViewById(R.id.content_layout);
        commentButton = (ImageView) hasViews.findViewById(R.id.comment_button);
        // Must stay after the four assignments, since setupViews uses contentLayout and
        // commentButton directly.
        setupViews();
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
