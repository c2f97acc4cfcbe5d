/*
 * Makes a tap anywhere on a download row flip that row's checkbox. The checkbox is found through
 * the view tag that DownloadAdapter sets, and the change then fires DownloadCheckedListener.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

final class DownloadItemClickListener implements AdapterView.OnItemClickListener {
	final LocalDownloadFragment fragment;

	DownloadItemClickListener(LocalDownloadFragment paramFragment) {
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
