package com.widget.time;

import android.content.Context;
import android.util.TypedValue;

/**
 * How a date picker looks and which years it offers; build() fills it in for the screen.
 */
public class DatePickerConfig {

	/** Years offered before the picker's date. */
	public int yearsBefore = 10;
	/** Years offered after the picker's date. */
	public int yearsAfter = 1;
	/** Wheel text size in pixels. */
	public int textSize;

	private final Context context;

	public DatePickerConfig(Context context) {
		this.context = context;
	}

	public DatePickerConfig build() {
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
				context.getResources().getDisplayMetrics());
		return this;
	}
}
