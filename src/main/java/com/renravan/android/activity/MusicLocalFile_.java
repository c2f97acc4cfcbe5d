/*
 * Attaches the act_music_localfile layout for MusicLocalFile, fills its listContainer and
 * progressBar fields, and then calls setupViews. During the parent's onCreate this activity is
 * registered with a private notifier, and every setContentView overload fires it. As a result the
 * view lookup runs after the parent has opened its preferences and computed the age fields.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.renravan.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MusicLocalFile_ extends MusicLocalFile implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Setting the layout here, after the parent's onCreate, triggers onViewChanged and so
        // setupViews.
        setContentView(R.layout.act_music_localfile);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload re-runs onViewChanged, including its setupViews call.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        listContainer = ((RelativeLayout) hasViews.findViewById(R.id.lvheader));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.pg_scan));
        // Must follow the two lookups, because setupViews passes listContainer on to the player
        // panel.
        setupViews();
    }
}
