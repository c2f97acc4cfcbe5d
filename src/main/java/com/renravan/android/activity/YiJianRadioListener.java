/*
 * Any change of radio selection sends empty message 12872818 to the activity's handler, the same
 * message the switch and seek bar listeners send.
 */
package com.renravan.android.activity;

import android.widget.RadioGroup;

final class YiJianRadioListener implements RadioGroup.OnCheckedChangeListener {
    final Music_YiJianSeting activity;

    YiJianRadioListener(final Music_YiJianSeting activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group,
            int checkedId) {
        this.activity.handler.sendEmptyMessage(12872818);
    }
}
