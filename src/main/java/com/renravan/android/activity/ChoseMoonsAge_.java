/*
 * Binds ChoseMoonsAge's seven view fields from the setting_personal layout and then runs init.
 * onCreate makes its own notifier current while the base onCreate runs, so this object registers
 * as view listener. It then restores the previous notifier and sets the layout. Each
 * setContentView overload fires onViewChanged.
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

public final class ChoseMoonsAge_
    extends ChoseMoonsAge
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate because init, reached from here, uses the activity field that
        // the base onCreate assigns.
        setContentView(R.layout.setting_personal);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each id must exist in setting_personal; a missing one leaves its field null, and init
        // then fails when it sets listeners or images.
        confirmButton = ((TextView) hasViews.findViewById(R.id.cmaNumText));
        boyPanel = ((RelativeLayout) hasViews.findViewById(R.id.cmaIcon1));
        ageLabel = ((TextView) hasViews.findViewById(R.id.cmaNum));
        girlPanel = ((RelativeLayout) hasViews.findViewById(R.id.cmaIcon2));
        avatarView = ((ImageView) hasViews.findViewById(R.id.cmaImg));
        // Passed whole to DatePickerView in init.
        pickerView = hasViews.findViewById(R.id.birthdayPick);
        nextButton = ((TextView) hasViews.findViewById(R.id.cmaSex));

        // Runs again on any later setContentView call, rebuilding the picker and re-reading the
        // intent.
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
