/*
 * Dismisses the create dialog when its backdrop view is tapped; showCreatePopup attaches this
 * listener to the dialog's root view.
 */
package com.renravan.android.ui;

import android.view.View;

import com.renravan.android.customview.CustomDialog;

final class OutsideClickListener implements android.view.View.OnClickListener {
	final CustomListFragment owner;
    
    private final CustomDialog popup;
   
    OutsideClickListener(CustomListFragment fragment, CustomDialog pop) {
    	owner = fragment;
    	popup = pop;
    }

    public final void onClick(View view) {
        popup.dismiss();
    }
}
