package com.renravan.android.tool;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The age rule of the baby setup and the babies list: {years, months, days}, the day 1-based, borrowing a month. */
public class BabyAgeUtilTest {

	static Calendar daysAgo(int years, int months, int days) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, -years);
		cal.add(Calendar.MONTH, -months);
		cal.add(Calendar.DAY_OF_MONTH, -days);
		return cal;
	}

	@Test
	public void todayAndFuture() {
		assertArrayEquals(new int[] { 0, 0, 1 }, BabyAgeUtil.getAgeFromTime(System.currentTimeMillis()));
		assertArrayEquals(new int[] { 0, 0, 0 }, BabyAgeUtil.getAgeFromTime(daysAgo(0, 0, -3).getTimeInMillis()));
	}

	@Test
	public void monthAndDayBorders() {
		Calendar today = Calendar.getInstance();
		// Same day of the month (or an earlier one where the month is shorter): whole months.
		Calendar birth = daysAgo(1, 2, 0);
		int[] age = BabyAgeUtil.getAgeFromTime(birth.getTimeInMillis());
		assertEquals(1, age[0]);
		assertEquals(2, age[1]);
		assertEquals(today.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH) + 1, age[2]);

		// Two months less a day: the day of the month is not reached yet, so a month less and the
		// days borrowed as the last month's length, at least the birth day (at a month's end the
		// day is reached, and no month is borrowed).
		birth = daysAgo(0, 2, -1);
		age = BabyAgeUtil.getAgeFromTime(birth.getTimeInMillis());
		int lastMonth = daysAgo(0, 1, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
		int days = birth.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)
				? Math.max(lastMonth, birth.get(Calendar.DAY_OF_MONTH)) - 1
				: today.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
		assertArrayEquals(new int[] { 0, 1, days + 1 }, age);
	}
}
