/*
 * Keeps the MusicNewYiJian indicator in step with the pager: when a page is selected, each
 * indicator child in bottomBar is hidden and only the one at that index is shown.
 */
package com.renravan.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/** ViewPager切换监听 */
final class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener
{
    IndicatorPageChangeListener(MusicNewYiJian activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int position){ }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2){ }

    @Override
    public final void onPageSelected(int position)
    {
        activity.viewPager.setCurrentItem(position);
        // The bound is tabGroup's child count, so bottomBar needs at least that many children, one
        // per page, and one at the selected index.
        for (int i = 0; i < activity.tabGroup.getChildCount(); i++)
            activity.bottomBar.getChildAt(i).setVisibility(View.INVISIBLE);
        activity.bottomBar.getChildAt(position).setVisibility(View.VISIBLE);
    }
    
    final MusicNewYiJian activity;
}
