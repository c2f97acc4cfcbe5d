/*
 * Supplies the download screen's pager with fragments taken in order from a list given at
 * construction. The page count is the list size, and page i is element i.
 */
package com.renravan.android.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

final class DownloadPagerAdapter extends FragmentStatePagerAdapter {

	final MusicDownload activity;
	/**
	 * Held by reference; each element must be a Fragment, since getItem casts it.
	 */
	List fragments;

	public DownloadPagerAdapter(final MusicDownload musicdownload,
			final FragmentManager fm, final List fragments) {
		super(fm);
		activity = musicdownload;
		this.fragments = fragments;
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}

	@Override
	public final Fragment getItem(final int i) {
		return (Fragment) fragments.get(i);
	}
}
