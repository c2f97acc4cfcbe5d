package com.renravan.android.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.renravan.android.app.R;

/**
 * A row of "我的收藏": in edit mode a tap checks or unchecks the row.
 */
final class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final Mycollect activity;

	CollectItemClickListener(Mycollect activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.adapter != null && activity.adapter.editMode) {
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.mycollect_cb);
			checkBox.setChecked(!checkBox.isChecked());
		}
	}
}
