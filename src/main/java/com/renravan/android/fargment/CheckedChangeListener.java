package com.renravan.android.fargment;

import android.widget.CompoundButton;

/**
 * The row's item_more box reports its state to the adapter with the row's expandable view, as
 * MusicDown_Finish.ExpandToggleListener does.
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final MusicLoveFragment.SlideExpandAdapter adapter;
	final android.view.View parent;

	CheckedChangeListener(MusicLoveFragment.SlideExpandAdapter adapter, android.view.View parent) {
		this.adapter = adapter;
		this.parent = parent;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.callbackclickitem(isChecked, adapter.getExpandableView(parent), -1);
	}
}
