package com.renravan.android.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.renravan.android.R;

public class StatusBarUtil {

	/**
	 * Lets the window draw under a see-through status bar, and makes the top bar taller by the
	 * status bar's height, its content pushed down by as much, so that it shows under the bar.
	 */
	public static void initAfterSetContentView(Activity activity, View topBar) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		int statusHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
		ViewGroup.LayoutParams params = topBar.getLayoutParams();
		params.height = (int) activity.getResources().getDimension(R.dimen.height_88px) + statusHeight;
		topBar.setLayoutParams(params);
		topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + statusHeight,
				topBar.getPaddingRight(), topBar.getPaddingBottom());
	}
}
