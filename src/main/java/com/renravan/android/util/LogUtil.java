package com.renravan.android.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Log facade, and the window size that full-screen popups are made with.
 */
public class LogUtil {

	public static int screenWidth;
	public static int screenHeight;

	public static void D(String tag, Object msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void I(String tag, Object msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void E(String tag, Object msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void OUT(String tag, Object msg) {
		System.out.println(tag + ": " + msg);
	}

	/** Stores the window's width and height, and returns the width. */
	public static int getWindowsWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		return screenWidth;
	}
}
