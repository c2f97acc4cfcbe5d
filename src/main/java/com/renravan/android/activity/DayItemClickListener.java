package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class DayItemClickListener implements AdapterView.OnItemClickListener {

	final BaByFaceClassify activity;

	DayItemClickListener(final BaByFaceClassify babyface_classify) {
		super();
		activity = babyface_classify;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		// Row 0 opens nothing.
		if (position == 0) {
			return;
		}
		final Intent intent = new Intent();
		intent.setClass(activity, BabyPlanActivity_S_.class);
		// The whole dayIds array and the row's entry index (position less the note row) are
		// passed, so the opened screen chooses its entry by that index.
		intent.putExtra("arrayid", activity.dayIds);
		intent.putExtra("index", position - activity.index);
		activity.startActivity(intent);
	}
}
