package com.renravan.android.util;

import android.content.res.Resources;

public class DisplayUtil {

	/** Density-independent pixels as whole pixels of this screen. */
	public static int dpToPx(Resources res, float dp) {
		return (int) (dp * res.getDisplayMetrics().density + 0.5f);
	}
}
