package com.mivozo.CartoonPlayer;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Activity_Move activity;

    CheckChangeListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }
}
