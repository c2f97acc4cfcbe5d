/*
 * Click handler that hides the overlay, bottom panel and control layout with GONE, so they take no
 * layout space, and then closes the menu popup.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;

final class HideControlsListener implements View.OnClickListener {
    final Activity_Move activity;

    HideControlsListener(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.overlayLayout.setVisibility(View.GONE);
        this.activity.bottomPanel.setVisibility(View.GONE);
        this.activity.controlLayout.setVisibility(View.GONE);
        this.activity.dismissMenuPopup();
    }
}
