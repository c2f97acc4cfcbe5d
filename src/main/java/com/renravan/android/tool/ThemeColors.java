package com.renravan.android.tool;

/**
 * Text colours of list rows the user has already opened, and the broadcast sent when a custom
 * play list is added.
 */
public class ThemeColors {

	public static final int readTitleColor = 0xff999999;
	public static final int readSubtitleColor = 0xffbbbbbb;

	public static final String ACTION_CUSTOM_TABLE_ADDED = "com.renravan.android.CUSTOM_TABLE_ADDED";
}
