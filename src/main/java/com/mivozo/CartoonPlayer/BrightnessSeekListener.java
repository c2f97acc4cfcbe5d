/*
 * Seek bar listener that applies screen brightness while the bar moves and saves the final value
 * to preferences when the drag ends; both paths keep the value at 20 or above.
 */
package com.mivozo.CartoonPlayer;

import android.util.Log;
import android.widget.SeekBar;

import com.mivozo.settings.ScrollUtil;

final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Move activity;

    BrightnessSeekListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.e("Activity_Move", "调节进度大小changer" + progress);
        // Values below 20 are raised to 20, so a drag to 5 applies brightness 20; after this floor
        // the next check always passes.
        if (progress < 20) {
            progress = 20;
        }

        if (progress >= 20) {
            ScrollUtil.setBrightness(this.activity, progress);
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        Log.e("Activity_Move", "调节进度大小" + progress);
        if (progress < 20) {
            progress = 20;
        }

        // Saved under preference file BRIGHTNESS, key bright, with the same floor of 20 as the
        // live changes.
        ScrollUtil.putIntPref(this.activity, "BRIGHTNESS", "bright", progress);
    }
}
