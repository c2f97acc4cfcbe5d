/*
 * Serves ViewPager pages from a caller-supplied list of fragments held by reference, so changes to
 * that list show after notifyDataSetChanged.
 */
package com.renravan.android.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

	private final String tag = "HFragmentPagerAdapter";
	private FragmentManager fragmentManager;
	private ArrayList fragments;

	@Override
	public final int getCount() {
		return fragments.size();
	}

	@Override
	public final Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	public FragmentListPagerAdapter(FragmentManager fragmentManager, ArrayList list) {
		super(fragmentManager);
		this.fragmentManager = fragmentManager;
		fragments = list;
	}
	/**
	 * POSITION_NONE makes the pager destroy and re-create every page on each notifyDataSetChanged
	 * instead of keeping existing ones.
	 */
	public final int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

}
