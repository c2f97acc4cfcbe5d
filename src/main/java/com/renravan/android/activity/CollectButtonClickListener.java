package com.renravan.android.activity;

import android.view.View;

/**
 * The collect button of "我的收藏": switches the list in and out of edit mode, which shows the
 * rows' check boxes.
 */
final class CollectButtonClickListener implements View.OnClickListener {
	final Mycollect activity;

	CollectButtonClickListener(Mycollect activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// No list yet before the first reply.
		if (activity.adapter == null) {
			return;
		}
		activity.adapter.editMode = !activity.adapter.editMode;
		activity.adapter.notifyDataSetChanged();
	}
}
