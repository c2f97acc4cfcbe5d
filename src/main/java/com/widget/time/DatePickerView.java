package com.widget.time;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renravan.android.activity.BirthdayListener;

import java.util.Calendar;

/**
 * Year, month and day wheels placed in the given view (a LinearLayout). setDate builds them round
 * a date; each turn of a wheel reports the chosen day to the listener as a time in milliseconds.
 * Months are 0-based, as in Calendar.
 */
public class DatePickerView {

	public DatePickerConfig config;

	private final View pickerView;
	private BirthdayListener listener;
	WheelView_M yearWheel;
	WheelView_M monthWheel;
	WheelView_M dayWheel;
	private int startYear;

	public DatePickerView(View pickerView) {
		this.pickerView = pickerView;
	}

	public void setBirthdayListener(BirthdayListener listener) {
		this.listener = listener;
	}

	public void setDate(int year, int month, int day) {
		if (yearWheel == null) {
			buildWheels(year);
		}
		setBirthDate(year, month, day - 1);
	}

	/** Selects year, and the month and day items at the given indexes. */
	public void setBirthDate(int year, int month, int dayIndex) {
		yearWheel.setCurrentItem(year - startYear);
		monthWheel.setCurrentItem(month);
		updateDays();
		dayWheel.setCurrentItem(dayIndex);
	}

	public long getTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(),
				dayWheel.getCurrentItem() + 1);
		return calendar.getTimeInMillis();
	}

	private void buildWheels(int year) {
		DatePickerConfig options = config != null ? config : new DatePickerConfig(pickerView.getContext()).build();
		startYear = year - options.yearsBefore;
		yearWheel = addWheel(options, new NumberAdapter(startYear, year + options.yearsAfter), "年");
		monthWheel = addWheel(options, new NumberAdapter(1, 12), "月");
		dayWheel = addWheel(options, new NumberAdapter(1, 31), "日");
		OnWheelChangedListener dateChanged = new OnWheelChangedListener() {
			@Override
			public void onChanged(int newIndex) {
				updateDays();
				if (listener != null) {
					listener.setBirthday(getTime());
				}
			}
		};
		yearWheel.addChangeListener(dateChanged);
		monthWheel.addChangeListener(dateChanged);
		dayWheel.addChangeListener(dateChanged);
	}

	private WheelView_M addWheel(DatePickerConfig options, WheelAdapter adapter, String label) {
		WheelView_M wheel = new WheelView_M(pickerView.getContext());
		wheel.textSize = options.textSize;
		wheel.setAdapter(adapter);
		wheel.setLabel(label);
		((ViewGroup) pickerView).addView(wheel, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return wheel;
	}

	/** Gives the day wheel as many days as the chosen month has. */
	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		if (dayWheel.adapter.getItemCount() != days) {
			dayWheel.setAdapter(new NumberAdapter(1, days));
			if (dayWheel.getCurrentItem() >= days) {
				dayWheel.setCurrentItem(days - 1);
			}
		}
	}

	/** The numbers from min to max. */
	static final class NumberAdapter implements WheelAdapter {
		private final int min;
		private final int max;

		NumberAdapter(int min, int max) {
			this.min = min;
			this.max = max;
		}

		@Override
		public int getItemCount() {
			return max - min + 1;
		}

		@Override
		public String getItem(int index) {
			return index >= 0 && index < getItemCount() ? String.valueOf(min + index) : null;
		}

		@Override
		public int getMaxLength() {
			return String.valueOf(max).length();
		}
	}
}
