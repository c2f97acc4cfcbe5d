package com.renravan.android.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the bundled JazzyViewPager widget, with only what the code here uses: a, the colour
 * every OutlineContainer draws its outline in (holo blue).
 */
public class JazzyViewPager extends ViewPager {

	public static int a = 0xff33b5e5;

	public JazzyViewPager(Context context) {
		super(context);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
