package com.renravan.android.util;

/**
 * Growth and test constants. TYPE_CODES are the six assessment types of the web pages (height and
 * weight, gross motor, fine motor, cognition, language, social); the history pager shows one chart
 * per CHART_NAMES entry, with its data under the CHART_KEYS entry of the same index (page 6 uses key
 * 7 and page 7 key 9).
 */
public final class Constants {
	public static final String[] TYPE_CODES = { "hw", "dyd", "jxyd", "rznl", "yyjl", "shx" };
	public static final String[] CHART_KEYS = { "height", "weight", "dyd", "jxyd", "rznl", "yyjl",
			"head", "shx", "bmi", "total" };
	public static final String[] CHART_NAMES = { "身高", "体重", "大运动", "精细运动", "认知能力",
			"语言交流", "社会行为", "综合发展" };
}
