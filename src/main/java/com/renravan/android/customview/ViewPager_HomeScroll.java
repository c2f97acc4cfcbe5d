package com.renravan.android.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the home tabs (FragmentAactivityM) and of the test history pages.
 */
public class ViewPager_HomeScroll extends ViewPager {

	public ViewPager_HomeScroll(Context context) {
		super(context);
	}

	public ViewPager_HomeScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
