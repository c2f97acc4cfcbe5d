/*
 * Runs when the month-age popup closes. It restores the window alpha to fully opaque and the arrow
 * to its down image, reversing what the title and arrow click listeners set.
 */
package com.renravan.android.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.renravan.android.R;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

	PopupDismissListener(TopMenu topmenu){
		this.menu = topmenu;
	}
	
	final TopMenu menu;
	
	@Override
	public final void onDismiss() {
		WindowManager.LayoutParams params = menu.activity.getWindow().getAttributes();
		params.alpha = 1f; // 透明度
		menu.activity.getWindow().setAttributes(params);
		menu.arrowView.setImageResource(R.drawable.arrow_green_b);
	}	
}
