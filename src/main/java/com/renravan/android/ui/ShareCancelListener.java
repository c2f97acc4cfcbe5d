/*
 * Closes the album confirmation dialog when its cancel button is tapped, without playing anything.
 */
package com.renravan.android.ui;

import android.view.View;

import com.renravan.android.customview.CustomDialog;

final class ShareCancelListener implements android.view.View.OnClickListener {
    final CustomListFragment owner;
    
    private final CustomDialog popup;
    
    ShareCancelListener(CustomListFragment fragment, CustomDialog pop) {
    	owner = fragment;
    	popup = pop;
    }

    public final void onClick(View view) {
        popup.dismiss();
    }
}
