package com.renravan.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Checks the tab of the page shown and moves the underline under it.
 */
final class BmiPageChangeListener implements ViewPager.OnPageChangeListener {
	final BmiActivity owner;

	BmiPageChangeListener(BmiActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onPageSelected(int position) {
		(position == 0 ? owner.highButton : owner.weightButton).setChecked(true);
		for (int i = 0; i < owner.tabState.getChildCount(); i++) {
			owner.tabState.getChildAt(i).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
