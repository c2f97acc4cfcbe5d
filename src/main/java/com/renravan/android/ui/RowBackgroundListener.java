/*
 * Tints a row light grey (241, 241, 241) when its checkbox is checked and turns it back to white
 * when it is unchecked. It changes only the view given at construction.
 */
package com.renravan.android.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

/**
 * 表格选择事件适配器
 * */
final class RowBackgroundListener implements CompoundButton.OnCheckedChangeListener {
	final LocalMusicAdapter owner;// 主程
	private final View view;

	RowBackgroundListener(LocalMusicAdapter owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.view.setBackgroundColor(Color.rgb(241, 241, 241));
		} else {
			this.view.setBackgroundColor(Color.rgb(255, 255, 255));
		}
	}
}
