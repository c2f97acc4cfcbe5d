/*
 * Configures the slide-expandable list library for these rows. In each row, the view with id
 * listitem_shadow acts as the toggle, and the view with id linearLayout1 is the part that expands
 * and collapses.
 */
package com.renravan.android.ui;

import android.view.View;

import com.renravan.android.R;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;

public final class SlideExpandableAdapter extends AbstractSlideExpandableListAdapter{

	protected SlideExpandableAdapter(){
		super(null);
	}
	
	@Override
	public View getExpandToggleButton(View paramView) {
	    return paramView.findViewById(R.id.listitem_shadow);
	}

	@Override
	public View getExpandableView(View paramView) {
	    return paramView.findViewById(R.id.linearLayout1);
	}

	@Override
	public void c(View paramView) {
	    //do nothing
	}
}
