/*
 * Wraps a MusicListAdapter in the slide-expandable adapter so each MusicLove row can open its
 * action area. A row's toggle doubles as a selection box that shades the row, and change notices
 * reach the wrapped adapter as well.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;

/** 滑动效果适配器 */
public final class SlideListAdapter extends
        AbstractSlideExpandableListAdapter
{
    public SlideListAdapter(MusicLove activity, ListAdapter wrapped)
    {
        super(wrapped);
    	owner = activity;
        // The cast throws ClassCastException unless wrapped is a MusicListAdapter.
        this.innerAdapter = ((MusicListAdapter)wrapped);
    }

    @Override
    public final View getExpandToggleButton(View parent)
    {
        // 选中时改变列表项背景色
        CheckBox selectBox = (CheckBox) parent.findViewById(2131296400);
        // Each call sets a new listener on the toggle, replacing the one set before.
        selectBox.setOnCheckedChangeListener(new CheckBackgroundListener(this, parent));
        
        return selectBox;
    }

    @Override
    public final View getExpandableView(View parent)
    {
        // findViewById returns null if the row layout lacks this id.
        return parent.findViewById(2131296257);
    }

    @Override
    public final void c(View parent)
    {
    }

    @Override
    public final void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
        // The wrapped adapter is notified too, so both layers see the change.
        innerAdapter.notifyDataSetChanged();
    }

    MusicListAdapter	innerAdapter;
    final MusicLove             owner;
}
