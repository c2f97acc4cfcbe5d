/*
 * Adds layout binding to BabyPlanActivity. onCreate registers this activity with its own
 * OnViewChangedNotifier and then sets baby_plan as the content. Every setContentView variant
 * notifies that notifier, which calls onViewChanged to look up the header views, switch to the
 * plan panel and start a PlanRequest. bindViews is reposted to the main looper so the parent's
 * view building runs on the UI thread.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.request.PlanRequest;

import in.srain.cube.image.CubeImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BabyPlanActivity_
    extends BabyPlanActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    private Handler mainHandler_ = new Handler(Looper.getMainLooper());

    @Override
    public final void bindViews() {
        // bindViews returns at once; the parent's view building happens later, in a main-thread
        // pass.
        mainHandler_.post(new Runnable() {

            @Override
            public void run() {
                BabyPlanActivity_.super.bindViews();
            }

        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static notifier slot is swapped so that the registration below attaches this
        // activity to this instance's notifier. The previous notifier is put back once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the parent onCreate; this call leads to onViewChanged.
        setContentView(R.layout.baby_plan);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        imageView = ((CubeImageView) hasViews.findViewById(R.id.bgimg));
        nameView = ((TextView) hasViews.findViewById(R.id.plan_name));
        headerView = ((TextView) hasViews.findViewById(R.id.honorname));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        // baby_plan also holds the article reader: this screen shows its plan instead.
        hasViews.findViewById(R.id.reader_layout).setVisibility(View.GONE);
        hasViews.findViewById(R.id.plan_layout).setVisibility(View.VISIBLE);
        getIntent();
        
        // Runs once for each setContentView call, since each one triggers onViewChanged. Replies
        // go to the parent's planHandler.
        new PlanRequest(getApplicationContext(),planHandler,11).start();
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
