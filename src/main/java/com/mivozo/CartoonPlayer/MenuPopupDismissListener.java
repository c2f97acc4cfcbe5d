/*
 * When the popup it is registered on closes, hides four views held by the owning Activity_Move:
 * the overlay, bottom panel, control layout and lock toggle.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;
import android.widget.PopupWindow;

final class MenuPopupDismissListener implements PopupWindow.OnDismissListener {
    final Activity_Move activity;

    MenuPopupDismissListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // GONE rather than INVISIBLE, so these views also stop taking layout space until shown
        // again.
        this.activity.overlayLayout.setVisibility(View.GONE);
        this.activity.bottomPanel.setVisibility(View.GONE);
        this.activity.controlLayout.setVisibility(View.GONE);
        this.activity.lockToggle.setVisibility(View.GONE);
    }
}
