/*
 * Works out a baby's age as {years, months, days} from a stored birthday, and maps a month count
 * to a row of age labels. loadBabyAgeFromActivity and loadBabyAgeFromContext read the baby list
 * through DaoManage, copy the chosen baby's cover, sex, name and id into static fields, then pass
 * today's date and the birthday to calculateAge. calculateAge fills the shared static ageResult
 * array. getAgeFromTime does the same arithmetic for a millisecond birthday but returns its own
 * array. Both routines call borrowDays when today's day of month is below the birth day, and
 * getMonthLabels turns a total month count into a monthAgeTable row.
 */
package com.renravan.android.tool;

import android.app.Activity;
import android.content.Context;

import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class BabyAgeUtil {

	static String appTag = "MoonsAge";
	/**
	 * These four baby fields hold the profile last picked by loadBabyAgeFromActivity or
	 * loadBabyAgeFromContext; until one of them finds a baby they keep these defaults, with babyId
	 * -1.
	 */
	public static String babyCover = "";
	 public static String babyName = "您的宝宝";
	public static long babySex = 0L;
	public static long babyId = -1L;
	/**
	 * calculateAge writes into this one array and returns it, so every result from the loadBabyAge
	 * methods is the same object and a later call overwrites what an earlier caller holds.
	 */
	public static int[] ageResult = new int[3];

	/**
	 * getMonthLabels picks one row per month count: one row per month up to 12, then two, three
	 * and six months per row up to 72.
	 */
	public static String[][] monthAgeTable = { { "17", "1月龄" },
			{ "27", "2月龄" }, { "28", "3月龄" }, { "29", "4月龄" },
			{ "30", "5月龄" }, { "31", "6月龄" }, { "32", "7月龄" },
			{ "33", "8月龄" }, { "34", "9月龄" }, { "35", "10月龄" },
			{ "36", "11月龄" }, { "37", "12月龄" }, { "38", "13-14" },
			{ "39", "15-16" }, { "40", "17-18" }, { "41", "19-20" },
			{ "42", "21-22" }, { "43", "23-24" }, { "44", "25-27" },
			{ "45", "28-30" }, { "46", "31-33" }, { "47", "34-36" },
			{ "48", "37-42" }, { "49", "43-48" }, { "50", "49-54" },
			{ "51", "55-60" }, { "52", "61-66" }, { "53", "67-72" } };

	/**
	 * Rows line up index for index with monthAgeTable and carry the same first-column values, with
	 * longer labels.
	 */
	public static String[][] monthAgeShortTable = { { "17", "1个月" },
			{ "27", "2个月" }, { "28", "3个月" }, { "29", "4个月" },
			{ "30", "5个月" }, { "31", "6个月" }, { "32", "7个月" },
			{ "33", "8个月" }, { "34", "9个月" }, { "35", "10个月" },
			{ "36", "11个月" }, { "37", "12个月" }, { "38", "13-14个月" },
			{ "39", "15-16个月" }, { "40", "17-18个月" }, { "41", "19-20个月" },
			{ "42", "21-22个月" }, { "43", "23-24个月" }, { "44", "25-27个月" },
			{ "45", "28-30个月" }, { "46", "31-33个月" }, { "47", "34-36个月" },
			{ "48", "3岁-3岁半" }, { "49", "3岁半-4岁" }, { "50", "4岁-4岁半" },
			{ "51", "4岁半-5岁" }, { "52", "5岁-5岁半" }, { "53", "5岁半-6岁" } };

	/**
	 * Labels step from 新生儿 through each month up to 6岁; unlike the other two tables, first-column
	 * values repeat here, so they can't pick out a row.
	 */
	public static String[][] fullAgeTable = { { "17", "新生儿" }, { "17", "1个月" },
			{ "27", "2个月" }, { "28", "3个月" }, { "29", "4个月" }, { "30", "5个月" },
			{ "31", "6个月" }, { "32", "7个月" }, { "33", "8个月" }, { "34", "9个月" },
			{ "35", "10个月" }, { "36", "11个月" }, { "37", "1岁" },
			{ "38", "1岁1个月" }, { "39", "1岁2个月" }, { "40", "1岁3个月" },
			{ "41", "1岁4个月" }, { "38", "1岁5个月" }, { "39", "1岁6个月" },
			{ "40", "1岁7个月" }, { "41", "1岁8个月" }, { "38", "1岁9个月" },
			{ "39", "1岁10个月" }, { "40", "1岁11个月" }, { "41", "2岁" },
			{ "38", "2岁1个月" }, { "39", "2岁2个月" }, { "40", "2岁3个月" },
			{ "41", "2岁4个月" }, { "38", "2岁5个月" },  { "39", "2岁6个月" },
			{ "40", "2岁7个月" }, { "41", "2岁8个月" }, { "38", "2岁9个月" },
			{ "39", "2岁10个月" }, { "40", "2岁11个月" }, { "41", "3岁" },
			{ "38", "3岁1个月" }, { "39", "3岁2个月" }, { "40", "3岁3个月" },
			{ "41", "3岁4个月" }, { "38", "3岁5个月" }, { "39", "3岁6个月" },
			{ "40", "3岁7个月" }, { "41", "3岁8个月" }, { "38", "3岁9个月" },
			{ "39", "3岁10个月" }, { "40", "3岁11个月" }, { "41", "4岁" },
			{ "38", "4岁1个月" }, { "39", "4岁2个月" }, { "40", "4岁3个月" },
			{ "41", "4岁4个月" }, { "38", "4岁5个月" }, { "39", "4岁6个月" },
			{ "40", "4岁7个月" }, { "41", "4岁8个月" }, { "38", "4岁9个月" },
			{ "39", "4岁10个月" }, { "40", "4岁11个月" }, { "41", "5岁" },
			{ "38", "5岁1个月" }, { "39", "5岁2个月" }, { "40", "5岁3个月" },
			{ "41", "5岁4个月" }, { "38", "5岁5个月" }, { "39", "5岁6个月" },
			{ "40", "5岁7个月" }, { "41", "5岁8个月" }, { "38", "5岁9个月" },
			{ "39", "5岁10个月" }, { "40", "5岁11个月" }, { "41", "6岁" } };

	/**
	 * 计算年龄
	 *
	 * @return {年, 月, 日}
	 */
	public static int[] getAgeFromTime(long birthday) {
		// A local array, so unlike calculateAge this method leaves the static ageResult alone;
		// birthday is in epoch milliseconds.
		int[] ageResult = { 0, 0, 0 };
		int monthAll = 0;

		try {
			Calendar cal = Calendar.getInstance();
			int yy = cal.get(Calendar.YEAR);
			int mm = cal.get(Calendar.MONTH);
			int dd = cal.get(Calendar.DAY_OF_MONTH);
			// Rebuilding both dates from year, month and day drops the time of day, so the equals
			// and after tests compare calendar dates only.
			Date date1 = new Date(yy, mm, dd);

			cal = Calendar.getInstance();
			cal.setTime(date1);
			Date date2 = new Date(birthday);
			date2 = new Date(date2.getYear()+1900, date2.getMonth(), date2.getDate());
			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(date2);
			// A birth today returns {0, 0, 1} directly, matching the 1-based day count applied at
			// the end.
			if (cal.equals(cal2)) {
				ageResult[0] = 0;
				ageResult[1] = 0;
				ageResult[2] = 1;
				return ageResult;
			}

			// 出生时间晚于当前时间，无法计算
			if (cal2.after(cal)) {
				// A future birthday returns {0, 0, 0} and skips the final +1, so callers can tell
				// it apart from a birth today.
				return ageResult;
			}

			int yearMinus = cal.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
			int dayMinus = cal.get(Calendar.DAY_OF_MONTH)
					- cal2.get(Calendar.DAY_OF_MONTH);

			// dayPlus takes one month off when today's day of month is before the birth day, since
			// that month is not complete. Example: born 20 March last year, today 10 May, so
			// dayPlus is 1 and monthAll = 1 * 12 + 4 - 1 - 2 = 13.
			int dayPlus = (dayMinus < 0 ? 1 : 0);
			if (yearMinus > 0) {
				monthAll = (cal.get(Calendar.YEAR) - cal2.get(Calendar.YEAR))
						* 12 + cal.get(Calendar.MONTH) - dayPlus
						- cal2.get(Calendar.MONTH);// 第一种月数计算方式
			} else {
				monthAll = cal.get(Calendar.MONTH) - cal2.get(Calendar.MONTH)
						- dayPlus;// 第二种月数计算方式
			}
			// 当天日期小于生日日期时，借一个月的天数计算
			if (cal.get(Calendar.DAY_OF_MONTH) < cal2
					.get(Calendar.DAY_OF_MONTH)) {
				// The borrow adds the previous month's length, or the birth day if that is larger.
				// For the example, April gives 30 - (20 - 10) = 20.
				dayMinus = borrowDays(cal, cal2.get(Calendar.DAY_OF_MONTH))
						- (cal2.get(Calendar.DAY_OF_MONTH) - cal
								.get(Calendar.DAY_OF_MONTH));
			} else {
				// With no borrow the days are a plain difference, e.g. born on the 20th, today the
				// 25th gives 5, reported as 6.
				dayMinus = cal.get(Calendar.DAY_OF_MONTH)
						- cal2.get(Calendar.DAY_OF_MONTH);
			}
			if (dayMinus < 0) {
				dayMinus = cal2.get(Calendar.DAY_OF_MONTH)
						- cal.get(Calendar.DAY_OF_MONTH);
			}

			ageResult[2] = dayMinus;
		} catch (Exception e) {
			// On an exception the trace is printed and the code falls through with whatever
			// monthAll and day count were reached, so a result is still returned.
			e.printStackTrace();
		}
		// Total months split into years and remaining months, e.g. 13 gives 1 year and 1 month.
		ageResult[1] = monthAll % 12;
		ageResult[0] = monthAll / 12;
		// The day count is 1-based, so the example above returns {1, 1, 21}.
		ageResult[2] = ageResult[2] + 1;
		return ageResult;
	}

	/** 设置当前宝宝数据并计算年龄 */
	public static int[] loadBabyAgeFromActivity(Activity mActivity) {
		// Requires the DAO to return a non-null list; an empty list takes the {-1} branch.
		List<BabyData> babylist = DaoManage.GetDao(mActivity).getBabydata();
		if (babylist.size() > 0) {
			int liveBaby = 0;
			// The last baby with islive == 1 wins; if none is marked, the first baby in the list
			// is used.
			for (int i = 0; i < babylist.size(); i++) {
				if (babylist.get(i).getIslive() == 1) {
					liveBaby = i;
				}
			}
			babyCover = babylist.get(liveBaby).getCover();
			babySex = babylist.get(liveBaby).getSex();
			babyName = babylist.get(liveBaby).getName();
			babyId = babylist.get(liveBaby).getId();

			Date birthdayDate = new Date(babylist.get(liveBaby).getBirthday());

			Calendar cal = Calendar.getInstance();
			int yy = cal.get(Calendar.YEAR);
			int mm = cal.get(Calendar.MONTH);
			int dd = cal.get(Calendar.DAY_OF_MONTH);
			// Today's date at midnight, built the same way as in getAgeFromTime, because
			// calculateAge uses date1 as given.
			Date date = new Date(yy, mm, dd);
			int[] ageResult = calculateAge(date, birthdayDate);
			return ageResult;
		} else {
			// A single-element {-1} means no baby is stored; callers must check it before reading
			// three entries.
			int[] ageResult = { -1 };
			return ageResult;
		}
	}

	/**
	 * Same as loadBabyAgeFromActivity, but takes any Context for the DAO lookup.
	 */
	public static int[] loadBabyAgeFromContext(Context mContext) {
		List<BabyData> babylist = DaoManage.GetDao(mContext).getBabydata();
		if (babylist.size() > 0) {
			int liveBaby = 0;
			for (int i = 0; i < babylist.size(); i++) {
				if (babylist.get(i).getIslive() == 1) {
					liveBaby = i;
				}
			}
			babyCover = babylist.get(liveBaby).getCover();
			babySex = babylist.get(liveBaby).getSex();
			babyName = babylist.get(liveBaby).getName();
			babyId = babylist.get(liveBaby).getId();

			Date birthdayDate = new Date(babylist.get(liveBaby).getBirthday());
			Calendar cal = Calendar.getInstance();
			int yy = cal.get(Calendar.YEAR);
			int mm = cal.get(Calendar.MONTH);
			int dd = cal.get(Calendar.DAY_OF_MONTH);
			Date date = new Date(yy, mm, dd);
			int[] ageResult = calculateAge(date, birthdayDate);
			return ageResult;
		} else {
			int[] ageResult = { -1 };
			return ageResult;
		}
	}

	/**
	 * date1 is today, already at midnight; date2 is the birthday, whose time of day is stripped
	 * below. Results go into the static ageResult.
	 */
	private static int[] calculateAge(Date date1, Date date2) {
		int monthAll = 0;

		try {
			Calendar calDate = Calendar.getInstance();
			Calendar calBirth = Calendar.getInstance();

			calDate.setTime(date1);
			Date date2out = new Date(date2.getYear()+1900, date2.getMonth(), date2.getDate());
			calBirth.setTime(date2out);
			if (calDate.equals(calBirth)) {
				ageResult[0] = 0;
				ageResult[1] = 0;
				ageResult[2] = 1;
				return ageResult;
			}

			// 出生时间晚于当前时间，无法计算
			if (calBirth.after(calDate)) {
				// The static array may still hold an earlier result, so a future birthday zeroes
				// all three entries before returning.
				ageResult[0] = 0;
				ageResult[1] = 0;
				ageResult[2] = 0;
				return ageResult;
			}

			int yearMinus = calDate.get(Calendar.YEAR)
					- calBirth.get(Calendar.YEAR);
			int dayMinus = calDate.get(Calendar.DAY_OF_MONTH)
					- calBirth.get(Calendar.DAY_OF_MONTH);

			int dayPlus = (dayMinus < 0 ? 1 : 0);
			if (yearMinus > 0) {
				monthAll = (calDate.get(Calendar.YEAR) - calBirth
						.get(Calendar.YEAR))
						* 12
						+ calDate.get(Calendar.MONTH)
						- dayPlus
						- calBirth.get(Calendar.MONTH);// 第一种月数计算方式
			} else {
				monthAll = calDate.get(Calendar.MONTH)
						- calBirth.get(Calendar.MONTH) - dayPlus;// 第二种月数计算方式
			}
			// 当天日期小于生日日期时，借一个月的天数计算
			if (calDate.get(Calendar.DAY_OF_MONTH) < calBirth
					.get(Calendar.DAY_OF_MONTH)) {
				dayMinus = borrowDays(calDate, calBirth.get(Calendar.DAY_OF_MONTH))
						- (calBirth.get(Calendar.DAY_OF_MONTH) - calDate
								.get(Calendar.DAY_OF_MONTH));
			} else {
				dayMinus = calDate.get(Calendar.DAY_OF_MONTH)
						- calBirth.get(Calendar.DAY_OF_MONTH);
			}
			if (dayMinus < 0) {
				dayMinus = calBirth.get(Calendar.DAY_OF_MONTH)
						- calDate.get(Calendar.DAY_OF_MONTH);
			}

			ageResult[2] = dayMinus;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The static array is returned, so each call hands back the same object.
		ageResult[1] = monthAll % 12;
		ageResult[0] = monthAll / 12;
		ageResult[2] = ageResult[2] + 1;
		return ageResult;
	}

	/** Days to borrow: the previous month's length, but at least the birth day. */
	private static int borrowDays(Calendar now, int birthDay) {
		// Cloning keeps add from moving the caller's calendar back a month.
		Calendar prev = (Calendar) now.clone();
		prev.add(Calendar.MONTH, -1);
		// Taking the larger value keeps the borrowed day count at least today's day. Example: born
		// 31 January, today 1 March with a 28-day February gives 31, and 31 - (31 - 1) = 1.
		return Math.max(prev.getActualMaximum(Calendar.DATE), birthDay);
	}

	/** 根据月数返回月龄常量表中的对应项 */
	public static String[] getMonthLabels(int month) {
		String[] ageLabels = null;
		// Counts 0 to 12 map to the row of the same index, so 0 gives 1月龄 and 12 gives 13-14. From
		// 13 on, two counts share a row up to 23, three share a row up to 35, and six share a row
		// from 36, with 66 to 72 all giving row 27.
		switch (month) {
		case 0:
			ageLabels = monthAgeTable[0];
			break;
		case 1:
			ageLabels = monthAgeTable[1];
			break;
		case 2:
			ageLabels = monthAgeTable[2];
			break;
		case 3:
			ageLabels = monthAgeTable[3];
			break;
		case 4:
			ageLabels = monthAgeTable[4];
			break;
		case 5:
			ageLabels = monthAgeTable[5];
			break;
		case 6:
			ageLabels = monthAgeTable[6];
			break;
		case 7:
			ageLabels = monthAgeTable[7];
			break;
		case 8:
			ageLabels = monthAgeTable[8];
			break;
		case 9:
			ageLabels = monthAgeTable[9];
			break;
		case 10:
			ageLabels = monthAgeTable[10];
			break;
		case 11:
			ageLabels = monthAgeTable[11];
			break;
		case 12:
			ageLabels = monthAgeTable[12];
			break;
		case 13:
			ageLabels = monthAgeTable[12];
			break;
		case 14:
			ageLabels = monthAgeTable[13];
			break;
		case 15:
			ageLabels = monthAgeTable[13];
			break;
		case 16:
			ageLabels = monthAgeTable[14];
			break;
		case 17:
			ageLabels = monthAgeTable[14];
			break;
		case 18:
			ageLabels = monthAgeTable[15];
			break;
		case 19:
			ageLabels = monthAgeTable[15];
			break;
		case 20:
			ageLabels = monthAgeTable[16];
			break;
		case 21:
			ageLabels = monthAgeTable[16];
			break;
		case 22:
			ageLabels = monthAgeTable[17];
			break;
		case 23:
			ageLabels = monthAgeTable[17];
			break;
		case 24:
			ageLabels = monthAgeTable[18];
			break;
		case 25:
			ageLabels = monthAgeTable[18];
			break;
		case 26:
			ageLabels = monthAgeTable[18];
			break;
		case 27:
			ageLabels = monthAgeTable[19];
			break;
		case 28:
			ageLabels = monthAgeTable[19];
			break;
		case 29:
			ageLabels = monthAgeTable[19];
			break;
		case 30:
			ageLabels = monthAgeTable[20];
			break;
		case 31:
			ageLabels = monthAgeTable[20];
			break;
		case 32:
			ageLabels = monthAgeTable[20];
			break;
		case 33:
			ageLabels = monthAgeTable[21];
			break;
		case 34:
			ageLabels = monthAgeTable[21];
			break;
		case 35:
			ageLabels = monthAgeTable[21];
			break;
		case 36:
			ageLabels = monthAgeTable[22];
			break;
		case 37:
			ageLabels = monthAgeTable[22];
			break;
		case 38:
			ageLabels = monthAgeTable[22];
			break;
		case 39:
			ageLabels = monthAgeTable[22];
			break;
		case 40:
			ageLabels = monthAgeTable[22];
			break;
		case 41:
			ageLabels = monthAgeTable[22];
			break;
		case 42:
			ageLabels = monthAgeTable[23];
			break;
		case 43:
			ageLabels = monthAgeTable[23];
			break;
		case 44:
			ageLabels = monthAgeTable[23];
			break;
		case 45:
			ageLabels = monthAgeTable[23];
			break;
		case 46:
			ageLabels = monthAgeTable[23];
			break;
		case 47:
			ageLabels = monthAgeTable[23];
			break;
		case 48:
			ageLabels = monthAgeTable[24];
			break;
		case 49:
			ageLabels = monthAgeTable[24];
			break;
		case 50:
			ageLabels = monthAgeTable[24];
			break;
		case 51:
			ageLabels = monthAgeTable[24];
			break;
		case 52:
			ageLabels = monthAgeTable[24];
			break;
		case 53:
			ageLabels = monthAgeTable[24];
			break;
		case 54:
			ageLabels = monthAgeTable[25];
			break;
		case 55:
			ageLabels = monthAgeTable[25];
			break;
		case 56:
			ageLabels = monthAgeTable[25];
			break;
		case 57:
			ageLabels = monthAgeTable[25];
			break;
		case 58:
			ageLabels = monthAgeTable[25];
			break;
		case 59:
			ageLabels = monthAgeTable[25];
			break;
		case 60:
			ageLabels = monthAgeTable[26];
			break;
		case 61:
			ageLabels = monthAgeTable[26];
			break;
		case 62:
			ageLabels = monthAgeTable[26];
			break;
		case 63:
			ageLabels = monthAgeTable[26];
			break;
		case 64:
			ageLabels = monthAgeTable[26];
			break;
		case 65:
			ageLabels = monthAgeTable[26];
			break;
		case 66:
			ageLabels = monthAgeTable[27];
			break;
		case 67:
			ageLabels = monthAgeTable[27];
			break;
		case 68:
			ageLabels = monthAgeTable[27];
			break;
		case 69:
			ageLabels = monthAgeTable[27];
			break;
		case 70:
			ageLabels = monthAgeTable[27];
			break;
		case 71:
			ageLabels = monthAgeTable[27];
			break;
		case 72:
			ageLabels = monthAgeTable[27];
			break;

		}
		// Counts below 0 or above 72 match no case, so null comes back.
		return ageLabels;
	}

}
