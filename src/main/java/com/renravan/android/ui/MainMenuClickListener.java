/*
 * Shows a toast with the menu_no_months string on any click. The clicked view is not inspected, so
 * every tile that shares this listener behaves the same way.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.Toast;

import com.renravan.android.R;

/***
 * 菜单项点击时弹出提示
 */
public final class MainMenuClickListener implements View.OnClickListener {

	final MainMenuFragment fragment;
	
	public MainMenuClickListener(MainMenuFragment paramMainMenuFragment)
    {
      this.fragment = paramMainMenuFragment;
    }
	
	@Override	
	public final void onClick(View paramView) {
		Toast.makeText(fragment.activity,  fragment.getResources().getString(R.string.menu_no_months),1000).show();		
	}
}
