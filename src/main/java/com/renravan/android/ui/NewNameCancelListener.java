/*
 * Closes the create-album dialog when its cancel button is tapped, and the typed name goes unused.
 */
package com.renravan.android.ui;

import android.view.View;

import com.renravan.android.customview.CustomDialog;

final class NewNameCancelListener implements android.view.View.OnClickListener {
    final CustomListFragment owner;

    private final CustomDialog popup;

    NewNameCancelListener(CustomListFragment fragment, CustomDialog pop) {
        owner = fragment;
        popup = pop;
    }

    public final void onClick(View view) {
        popup.dismiss();
    }
}
