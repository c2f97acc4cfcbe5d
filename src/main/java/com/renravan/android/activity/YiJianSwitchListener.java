/*
 * Any switch change, on or off, sends empty message 12872818 to the activity's handler, just as
 * the radio and seek bar listeners do.
 */
package com.renravan.android.activity;

import android.widget.CompoundButton;

final class YiJianSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final Music_YiJianSeting activity;

    YiJianSwitchListener(final Music_YiJianSeting activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.handler.sendEmptyMessage(12872818);
    }
}
