package com.widget.time;

import android.view.View;

import com.renravan.android.activity.BirthdayListener;

/**
 * The date picker of a dialog: a DatePickerView whose look comes from options.
 */
public class DateTimePicker extends DatePickerView {

	public DatePickerConfig options;

	public DateTimePicker(View pickerView) {
		super(pickerView);
	}

	public void setListener(BirthdayListener listener) {
		setBirthdayListener(listener);
	}

	@Override
	public void setDate(int year, int month, int day) {
		config = options;
		super.setDate(year, month, day);
	}
}
