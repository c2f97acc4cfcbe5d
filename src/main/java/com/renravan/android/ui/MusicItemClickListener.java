/*
 * Makes a tap anywhere on a collection row flip that row's checkbox. The checkbox is found through
 * the tag that MusicCollectionAdapter sets, and the change then fires MusicCheckedListener.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

final class MusicItemClickListener implements AdapterView.OnItemClickListener {
	final MusicCollectionFragment fragment;

	MusicItemClickListener(MusicCollectionFragment paramFragment) {
		this.fragment = paramFragment;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		CheckBox localCheckBox = (CheckBox) view
				.getTag();
		if (!localCheckBox.isChecked()) {
			localCheckBox.setChecked(true);
		} else {
			localCheckBox.setChecked(false);
		}
	}
}
