/*
 * Receives taps on the four action buttons that LocalMusicPanel registers for each expanded row.
 * Each tap arrives with the row view, the tapped button and the row position.
 */
package com.renravan.android.ui;

import android.view.View;

import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

/**
 * 展开项按钮点击
 * */
final class SlideItemListener implements ActionSlideExpandableListView.OnActionClickListener {
	final LocalMusicPanel owner;// 主程

	SlideItemListener(LocalMusicPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View itemView, View clickedView, int position) {
		clickedView.getId();
	}
}
