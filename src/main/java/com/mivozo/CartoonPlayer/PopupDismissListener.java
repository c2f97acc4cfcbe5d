/*
 * When the popup closes, hides the overlay, bottom panel and control layout with GONE, so they
 * also stop taking layout space.
 */
package com.mivozo.CartoonPlayer;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener
{
	final Activity_Move activity;
	
	PopupDismissListener(Activity_Move activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDismiss()
	{
		activity.overlayLayout.setVisibility(View.GONE);
		activity.bottomPanel.setVisibility(View.GONE);
		activity.controlLayout.setVisibility(View.GONE); 
	}
}
