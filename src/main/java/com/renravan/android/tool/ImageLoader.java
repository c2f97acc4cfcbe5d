package com.renravan.android.tool;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The first-use guide of a screen: the first time screen number index asks for it, a layer is
 * laid over the screen until it is tapped; after that it is not shown again.
 */
public class ImageLoader {

	public static ImageLoader instance;

	private final SharedPreferences prefs;

	private ImageLoader(Context context) {
		prefs = context.getSharedPreferences("guide", Context.MODE_PRIVATE);
	}

	public static ImageLoader getInstance(Context context) {
		if (instance == null)
			instance = new ImageLoader(context);
		return instance;
	}

	public static void init(Context context) {
		instance = new ImageLoader(context);
	}

	public void display(Activity activity, View anchor, int index) {
		if (prefs.getBoolean("shown" + index, false))
			return;
		prefs.edit().putBoolean("shown" + index, true).commit();
		View layer = new View(activity);
		layer.setBackgroundColor(0x99000000);
		final PopupWindow popup = new PopupWindow(layer, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(0));
		layer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}
}
