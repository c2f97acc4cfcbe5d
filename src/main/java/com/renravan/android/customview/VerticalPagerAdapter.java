package com.renravan.android.customview;

import android.support.v4.view.PagerAdapter;

/**
 * Base of the adapters that fill a VerticalViewPager (fargment.BaMaFrontFragment.ParentsPagerAdapter).
 */
public abstract class VerticalPagerAdapter extends PagerAdapter {
}
