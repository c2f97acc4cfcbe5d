package com.renravan.android.ui;

import android.view.View;

import com.renravan.android.R;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;

public final class SlideExpandableAdapter extends AbstractSlideExpandableListAdapter{

	protected SlideExpandableAdapter(){
		super(null);
	}
	
	@Override
	public View a(View paramView) {
	    return paramView.findViewById(R.id.listitem_shadow);
	}

	@Override
	public View b(View paramView) {
	    return paramView.findViewById(R.id.linearLayout1);
	}

	@Override
	public void c(View paramView) {
	    //do nothing
	}
}
