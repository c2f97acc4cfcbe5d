/*
 * Feeds the MusicNewYiJian pager from a list of fragments supplied by the caller.
 * FragmentStatePagerAdapter asks for the count and for the fragment at each position, and the
 * fragment is returned from the list as it is.
 */
package com.renravan.android.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

final class MusicTabPagerAdapter extends FragmentStatePagerAdapter
{
    final MusicNewYiJian owner;
    List fragments;

    public MusicTabPagerAdapter(MusicNewYiJian activity, FragmentManager manager, List fragments)
    {
        super(manager);
        this.owner = activity;
        this.fragments = fragments;
    }

    @Override
    public final int getCount()
    {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position)
    {
        return (Fragment)this.fragments.get(position);
    }
}
