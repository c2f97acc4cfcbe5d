package com.renravan.android.tool;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Log facade of the app, plus the screen size that popups and the video player are sized from.
 */
public class Logger {

	public static int screenWidth;
	public static int screenHeight;
	/** The smaller and the larger of the two screen sides, whatever the orientation. */
	public static int shortSide;
	public static int longSide;

	public static void log(String tag, Object msg) {
		Log.v(tag, String.valueOf(msg));
	}

	public static void debug(String tag, Object msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void info(String tag, Object msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void error(String tag, Object msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void print(String tag, Object msg) {
		System.out.println(tag + ": " + msg);
	}

	public static void print(Object msg) {
		System.out.println(msg);
	}

	/** Stores the current screen size of the activity's display. */
	public static void initScreenSize(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		shortSide = Math.min(screenWidth, screenHeight);
		longSide = Math.max(screenWidth, screenHeight);
	}
}
