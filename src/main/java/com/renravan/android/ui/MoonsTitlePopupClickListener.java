/*
 * Opens the month-age popup when the title text is tapped, flips the arrow to its up image and
 * dims the window to 0.4 alpha. PopupDismissListener undoes both.
 */
package com.renravan.android.ui;

import android.view.View;
import android.view.WindowManager;

import com.renravan.android.R;
import com.renravan.android.tool.Logger;

final class MoonsTitlePopupClickListener implements View.OnClickListener {

	MoonsTitlePopupClickListener(TopMenu topmenu){
		this.menu = topmenu;
	}
	
	final TopMenu menu;
	
	@Override
	public final void onClick(View v) {
		Logger.log(menu.tag, "mPopupWindow = title_moons_text  " + menu.popup);

		if (menu.popup != null) {
			// The x offset centres the popup under the bar: a 720 px bar and a 432 px popup give
			// (720 - 432) / 2 = 144.
			menu.popup.showAsDropDown(menu.parent, (menu.parent.getWidth() - menu.popup
					.getWidth()) / 2, 0);
			menu.arrowView.setImageResource(R.drawable.arrow_green_t);
			
			WindowManager.LayoutParams params = menu.activity.getWindow().getAttributes();
			params.alpha = 0.4f; // 透明度
			menu.activity.getWindow().setAttributes(params);
		}
	}
	
}
