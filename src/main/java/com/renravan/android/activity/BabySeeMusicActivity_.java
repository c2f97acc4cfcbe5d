/*
 * Binds BabySeeMusicActivity's view fields from the listen_main layout and then starts its init.
 * onCreate makes its own notifier current while the base onCreate runs, so this object registers
 * as its view listener. It then restores the previous notifier and sets the layout. Each
 * setContentView overload fires onViewChanged, which looks up the views and calls init.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renravan.android.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BabySeeMusicActivity_
    extends BabySeeMusicActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so the swap must come before
        // registerOnViewChangedListener and the restore after it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate because init, reached from here, uses the fragment list and
        // logger that the base onCreate creates.
        setContentView(R.layout.listen_main);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key does not dispatch to onBackPressed, so a first,
        // non-repeated press calls it here.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
         return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        tabGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
        playerPanel = ((RelativeLayout) hasViews.findViewById(R.id.topMenuLayout));
        listPanel = ((RelativeLayout) hasViews.findViewById(R.id.rl_listContainer));
        indicatorLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_intruct));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewpager));
        // Runs on every setContentView call, so a second call would add four more fragments and
        // register the receiver again.
        init();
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
