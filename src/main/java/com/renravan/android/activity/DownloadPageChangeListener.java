/*
 * Keeps the download screen's tab indicators in step with the pager. Scroll callbacks are ignored,
 * and on each page selection only the indicator at the selected index is left visible.
 */
package com.renravan.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

final class DownloadPageChangeListener implements ViewPager.OnPageChangeListener {

	final MusicDownload activity;

	DownloadPageChangeListener(final MusicDownload musicdownload) {
		super();
		activity = musicdownload;
	}

	@Override
	public final void onPageScrollStateChanged(final int i) {
	}

	@Override
	public final void onPageScrolled(final int i, final float f, final int j) {
	}

	@Override
	public final void onPageSelected(final int i) {
		activity.pager.setCurrentItem(i);
		// The loop bound comes from the tab group, so indicatorLayout needs at least as many
		// children as tabGroup, or getChildAt returns null.
		for (int j = 0; j < activity.tabGroup.getChildCount(); j++) {
			activity.indicatorLayout.getChildAt(j).setVisibility(View.INVISIBLE);
		}

		// Shown after the loop hid every indicator, so only the selected one stays visible.
		activity.indicatorLayout.getChildAt(i).setVisibility(View.VISIBLE);
	}

}
