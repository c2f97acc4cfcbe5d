package com.renravan.android.customview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup window of the given size that shows a content view over the screen (dialogs for names,
 * confirmations and menus).
 */
public class CustomDialog extends PopupWindow {

	public CustomDialog(Activity activity, View contentView, int width, int height) {
		super(contentView, width, height);
		// A background is needed for outside touches to dismiss the popup.
		setBackgroundDrawable(new ColorDrawable(0x80000000));
	}
}
