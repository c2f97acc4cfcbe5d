/*
 * Forwards a tapped row of the custom list to the fragment's playListItem. It passes the row view
 * and its adapter position, and ignores the row id.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {

	ListItemClickListener(CustomListFragment customlistfragment){
		fragment = customlistfragment;
	}
	
	final CustomListFragment fragment;
	
	@Override
	public final void onItemClick(AdapterView<?> parentView, View view, int selectindex,
			long id) {
		fragment.playListItem(view, selectindex);
	}
	
}
