/*
 * Keeps the music screen's tab indicator in step with the view pager: on each page selection it
 * hides every indicator, shows the one for the new page and, for the last tab, schedules an image
 * load.
 */
package com.renravan.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

final class BabySeeMusicPageListener implements ViewPager.OnPageChangeListener {
    final BabySeeMusicActivity activity;

    BabySeeMusicPageListener(BabySeeMusicActivity a) {
        activity = a;
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageSelected(int arg0) {
    	activity.viewPager.setCurrentItem(arg0);
        // Counts children of tabGroup but indexes indicatorLayout, so both need the same number of
        // children in page order.
        for (int i = 0; i < activity.tabGroup.getChildCount(); i++) {
        	activity.indicatorLayout.getChildAt(i).setVisibility(	View.INVISIBLE);
        }
        activity.indicatorLayout.getChildAt(arg0).setVisibility(View.VISIBLE);

        // The delay lets the page settle before the handler loads its images.
        if (arg0 == 3) {
        	activity.handler.sendEmptyMessageDelayed(976123, 200L);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }
}
