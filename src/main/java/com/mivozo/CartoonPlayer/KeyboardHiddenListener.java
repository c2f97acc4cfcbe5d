/*
 * Click handler that hides the share panel, logs the event and then asks the activity to hide the
 * soft keyboard.
 */
package com.mivozo.CartoonPlayer;

import android.util.Log;
import android.view.View;

final class KeyboardHiddenListener implements View.OnClickListener {
    final Activity_Move activity;

    KeyboardHiddenListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideSharePanel();
        Log.e("Activity_Move", "键盘消失。。。");
        this.activity.hideSoftInput();
    }
}
