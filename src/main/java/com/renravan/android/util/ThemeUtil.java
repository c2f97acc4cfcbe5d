package com.renravan.android.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import com.renravan.android.tool.BabyAgeUtil;

public class ThemeUtil {

	/** Colours the status bar as the home title: pink for babySex 1, blue otherwise. */
	public static void setTitleColor(Activity activity) {
		if (Build.VERSION.SDK_INT < 21)
			return;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		activity.getWindow().setStatusBarColor(BabyAgeUtil.babySex == 1 ? 0xff80afe6 : 0xff737ec5);
	}
}
