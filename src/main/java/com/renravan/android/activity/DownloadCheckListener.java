/*
 * Turns a tab radio selection on the download screen into a page of its ViewPager. The four
 * buttons map to pages 0 to 3, so this order must match the fragment list given to
 * DownloadPagerAdapter.
 */
package com.renravan.android.activity;

import android.widget.RadioGroup;

import com.renravan.android.R;

final class DownloadCheckListener implements RadioGroup.OnCheckedChangeListener {

	final MusicDownload activity;

	DownloadCheckListener(final MusicDownload musicdownload) {
		super();
		activity = musicdownload;
	}

	@Override
	public final void onCheckedChanged(final RadioGroup radioGroup,
			final int checkedId) {
		// An id not among the four buttons leaves the pager where it is.
		switch (checkedId) {
		case R.id.tab_download_radio_wait:
			activity.pager.setCurrentItem(0);
			break;
		case R.id.tab_download_radio_loading:
			activity.pager.setCurrentItem(1);
			break;
		case R.id.tab_download_radio_completed:
			activity.pager.setCurrentItem(2);
			break;
		case R.id.tab_download_radio_all:
			activity.pager.setCurrentItem(3);
			break;
		}
	}
}
