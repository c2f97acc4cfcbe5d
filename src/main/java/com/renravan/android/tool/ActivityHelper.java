package com.renravan.android.tool;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Window setup that each screen runs first in onCreate: screens stay upright; only the video
 * player, which does not call this, turns with the device.
 */
public class ActivityHelper {

	public static void init(Activity activity) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
