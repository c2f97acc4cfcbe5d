/*
 * FragmentPagerAdapter backed by the list passed in: the page count is the list size, and each
 * position returns that list entry cast to Fragment.
 */
package com.renravan.android.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public final class FragmentListAdapter extends FragmentPagerAdapter
{

	public FragmentListAdapter(FragmentManager fm, List fragments)
	{
		super(fm);
		this.fragments = fragments;
	}

	public final int getCount()
	{
		return fragments.size();
	}

	public final Fragment getItem(int position)
	{
		return (Fragment) fragments.get(position);
	}

	private List fragments;
}
