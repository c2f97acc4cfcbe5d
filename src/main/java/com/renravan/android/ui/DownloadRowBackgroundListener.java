/*
 * Tints a download row light grey (241,241,241) while its expand toggle is checked and white while
 * it is unchecked.
 */
package com.renravan.android.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

final class DownloadRowBackgroundListener implements
		CompoundButton.OnCheckedChangeListener {
	final DownloadSlideAdapter owner;
	private final View rowView;

	DownloadRowBackgroundListener(DownloadSlideAdapter slideAdapter, View paramView) {
		owner = slideAdapter;
		this.rowView = paramView;
	}

	public final void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean paramBoolean) {
		if (paramBoolean) {
			this.rowView.setBackgroundColor(Color.rgb(241,241,241));
		} else {
			this.rowView.setBackgroundColor(Color.rgb(255,255,255));
		}
	}
}
