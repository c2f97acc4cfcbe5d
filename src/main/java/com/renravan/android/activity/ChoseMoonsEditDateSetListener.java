/*
 * Confirms the picked birthday: shows the baby age for the picker's time, then dismisses managed
 * dialog 12352133, which must match the id passed to showDialog.
 */
package com.renravan.android.activity;

import android.view.View;

import com.widget.time.DateTimePicker;

final class ChoseMoonsEditDateSetListener implements View.OnClickListener {
	final ChoseMoonsEdit activity;
	private final DateTimePicker picker;
	
	ChoseMoonsEditDateSetListener(ChoseMoonsEdit a, DateTimePicker p) {
		activity = a;
		picker = p;
	}
	
	public final void onClick(View v) {
		activity.showBabyAge(picker.getTime());
		activity.dismissDialog(12352133);
	}
}
