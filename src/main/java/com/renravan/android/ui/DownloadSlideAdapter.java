/*
 * Wraps DownloadListAdapter in the slide-expandable list adapter, telling it which checkbox in a
 * row toggles the panel and which view is the panel. Notifying this adapter also notifies the
 * wrapped one.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;
import com.renravan.android.tool.Logger;

/**
 * 包装列表中用于形成2级列表的 每个列表项的内容
 * 
 * @ClassName: DownloadSlideAdapter
 * 
 */
public final class DownloadSlideAdapter extends
		AbstractSlideExpandableListAdapter {

	DownloadListAdapter wrappedAdapter;
	final DownloadFragment owner;

	public DownloadSlideAdapter(DownloadFragment fragment, ListAdapter adapter) {
		super(adapter);
		this.owner = fragment;
		wrappedAdapter = (DownloadListAdapter) adapter;
	}

	public final View getExpandToggleButton(View convertView) {
		// Each call attaches a fresh DownloadRowBackgroundListener, replacing any earlier one on
		// this box.
		CheckBox cb = (CheckBox)convertView.findViewById(2131296400);
		cb.setOnCheckedChangeListener(
			new DownloadRowBackgroundListener(this, convertView));
		return cb;
	}

	public final View getExpandableView(View convertView) {
		View expandHandler = convertView
			.findViewById(2131296257);
		return expandHandler;
	}

	public final void c(View paramView) {}

	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		Logger.log(this.owner.logTag, "notifyDataSetChanged");
		// Forwards the change so observers of the wrapped adapter refresh too.
		this.wrappedAdapter.notifyDataSetChanged();
	}
}
