/*
 * Binds the quick-settings layout to the fields of Music_YiJianSeting and attaches its listeners.
 * onCreate installs this instance's OnViewChangedNotifier and registers itself while the base
 * onCreate runs, restores the previous notifier, then inflates the layout. Each setContentView
 * overload notifies that notifier, which calls onViewChanged. onViewChanged looks up the views,
 * wires the listeners, reads the maximum volume of the music stream and builds the title bar. The
 * base class's queued load message is handled only after all this, so the widgets exist when it
 * runs.
 */
package com.renravan.android.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.renravan.android.R;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Music_YiJianSeting_ extends Music_YiJianSeting
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registering while the swap is in place ties this listener to onViewChangedNotifier_.
        // Restoring afterwards puts back whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate still comes before the queued load message, because that
        // message is handled only once onCreate returns.
        setContentView(R.layout.widget_yijiansettings);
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
        soundLowerBox = ((CheckBox) hasViews.findViewById(R.id.yijian_sound_lower));
        shakeBox = ((CheckBox) hasViews.findViewById(R.id.yijian_shake_box));
        soundBar = ((SeekBar) hasViews.findViewById(R.id.yijian_sound_bar));
        keeptimeBar = ((SeekBar) hasViews.findViewById(R.id.yijian_keeptime_bar));
        soundHighterBox = ((CheckBox) hasViews.findViewById(R.id.yijian_sound_highter));
        playModeGroup = ((RadioGroup) hasViews.findViewById(R.id.yijian_play_mode));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rootLayout));
        actionDownBox = ((CheckBox) hasViews.findViewById(R.id.yijian_action_down));
        soundHighterBox.setOnCheckedChangeListener(new YiJianSwitchListener(this));
        soundLowerBox.setOnCheckedChangeListener(new YiJianSwitchListener(this));
        actionDownBox.setOnCheckedChangeListener(new YiJianSwitchListener(this));
        shakeBox.setOnCheckedChangeListener(new YiJianSwitchListener(this));
        playModeGroup.setOnCheckedChangeListener(new YiJianRadioListener(this));
        soundBar.setOnSeekBarChangeListener(new YiJianSeekBarListener(this));
        keeptimeBar.setOnSeekBarChangeListener(new YiJianSeekBarListener(this));
        // Set before any queued load runs. loadSettings and saveSettings convert the sound bar's
        // percent with this value.
        maxVolume = ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Passing the base handler lets the title bar's back button reach the TopMenu.BACK case
        // that queues the save.
        titleHelper = TopMenu.create(this, rootLayout, handler, 0);
        titleHelper.showBackButton();
        titleHelper.showCalendarButton();
        titleHelper.setTitle("一键设置");
        handler.sendEmptyMessageDelayed(31234, 100);
    }

}
