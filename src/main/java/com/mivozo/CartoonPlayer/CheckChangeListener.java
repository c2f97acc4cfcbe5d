/*
 * Checkbox listener that turns automatic screen brightness on when checked and off when unchecked;
 * both cases are handled by ScrollUtil with the activity as context.
 */
package com.mivozo.CartoonPlayer;

import android.widget.CompoundButton;

import com.mivozo.settings.ScrollUtil;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Activity_Move activity;

    CheckChangeListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            ScrollUtil.enableAutoBrightness(this.activity);
        } else {
            ScrollUtil.disableAutoBrightness(this.activity);
        }
    }
}
