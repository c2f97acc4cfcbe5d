/*
 * Opens the fragment's create dialog when the trailing add tile is tapped, reaching the fragment
 * through the adapter it was built with.
 */
package com.renravan.android.ui;

import android.view.View;

final class AddButtonClickListener implements android.view.View.OnClickListener {
    final CustomListAdapter owner;
    
    AddButtonClickListener(CustomListAdapter customlistadapter) {
    	owner = customlistadapter;
    }
    
    public final void onClick(View view) {
    	owner.owner.showCreatePopup();
    }
}
