/*
 * Seek bar listener for the Music_YiJianSeting screen that ignores progress while the user drags
 * and acts only when the thumb is released.
 */
package com.renravan.android.activity;

import android.widget.SeekBar;

import com.renravan.android.tool.Logger;

final class YiJianSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Music_YiJianSeting activity;

    YiJianSeekBarListener(final Music_YiJianSeting activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release, it logs the progress and sends message 12872818, so one save happens per
        // drag rather than per step.
        Logger.log(this.activity.logTag, "onStopTrackingTouch = " + seekBar.getProgress());
        this.activity.handler.sendEmptyMessage(12872818);
    }
}
