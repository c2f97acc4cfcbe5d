/*
 * Subclass that binds every view field of VideoActivity_S from the videoview_s layout and then
 * runs setupViews. onCreate makes this instance's OnViewChangedNotifier current while
 * super.onCreate runs, then sets the layout; each setContentView overload notifies that notifier,
 * which calls onViewChanged. View lookups and setupViews therefore happen after
 * VideoActivity_S.onCreate has set hostActivity and the window format.
 */
package com.renravan.android.ffmpegtest;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.renravan.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoActivity_S_
    extends VideoActivity_S
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier through which onViewChanged is reached.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current and returns the old one, so
        // registerOnViewChangedListener attaches this activity to it; the old notifier is put back
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so the fields are bound only after the
        // parent's onCreate has run.
        setContentView(R.layout.videoview_s);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change rebinds the fields and runs setupViews again.
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Fields are looked up by id in the current content view; an id absent from it leaves the
        // field null.
        portraitCloseButton = ((Button) hasViews.findViewById(R.id.close_button_portrait));
        videoContainer = ((RelativeLayout) hasViews.findViewById(R.id.scaled_layout));
        landscapeDurationLabel = ((TextView) hasViews.findViewById(R.id.duration_landscape));
        subtitleSpinner = ((Spinner) hasViews.findViewById(R.id.subtitle_spinner));
        portraitSeekBar = ((SeekBar) hasViews.findViewById(R.id.player_seekbar_portrait));
        videoView = ((View) hasViews.findViewById(R.id.videoView1));
        landscapeSeekBar = ((SeekBar) hasViews.findViewById(R.id.player_seekbar_landscape));
        landscapeCloseButton = ((Button) hasViews.findViewById(R.id.close_button_landscape));
        detailScroll = ((ScrollView) hasViews.findViewById(R.id.detail_layout));
        portraitControls = ((View) hasViews.findViewById(R.id.play_button_portrait_layout));
        portraitPositionLabel = ((TextView) hasViews.findViewById(R.id.position_portrait));
        landscapeControls = ((View) hasViews.findViewById(R.id.play_button_landscape_layout));
        landscapePositionLabel = ((TextView) hasViews.findViewById(R.id.position_landscape));
        portraitPlayButton = ((Button) hasViews.findViewById(R.id.play_button_portrait));
        landscapePlayButton = ((Button) hasViews.findViewById(R.id.play_button_landscape));
        portraitDurationLabel = ((TextView) hasViews.findViewById(R.id.duration_portrait));
        audioSpinner = ((Spinner) hasViews.findViewById(R.id.audio_spinner));
        rotateLabel = ((TextView) hasViews.findViewById(R.id.rotate));
        portraitRotateButton = ((Button) hasViews.findViewById(R.id.rotate_portrait));
        placeholderView = ((View) hasViews.findViewById(R.id.place_holder));
        // setupViews runs last because it reads the fields bound above.
        setupViews();
    }

}
