package com.renravan.android.customview;

import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * Pager adapter whose pages are removed by position alone (BaMaFrontFragment.FrontPagerAdapter).
 */
public abstract class PagerAdapterBase extends PagerAdapter {

	public abstract void destroyItem(View container, int position);

	@Override
	public void destroyItem(View container, int position, Object object) {
		destroyItem(container, position);
	}
}
