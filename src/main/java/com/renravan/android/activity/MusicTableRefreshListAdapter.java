/*
 * Slide-expandable wrapper around MusicTableRefreshItemAdapter. It uses each row's customize
 * checkbox as the expand toggle and the expandable_toggle_button view as the expanding area, and
 * its notifyDataSetChanged refreshes both itself and the wrapped adapter.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.CheckBox;

import com.renravan.android.R;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;

public final class MusicTableRefreshListAdapter extends AbstractSlideExpandableListAdapter {
    final MusicTableRefreshPresenter presenter;
    MusicTableRefreshItemAdapter listAdapter;

    public MusicTableRefreshListAdapter(
            final MusicTableRefreshPresenter presenter,
            final MusicTableRefreshItemAdapter wrapped) {
        super(wrapped);
        this.presenter = presenter;
        this.listAdapter = wrapped;
    }

    @Override
    public View getExpandToggleButton(final View parentview) {
        CheckBox box = (CheckBox) parentview.findViewById(R.id.musictable_list_node_title_content_customize);
        // A fresh RefreshRowHighlightListener is attached on each request, shading the row grey
        // while the toggle is checked.
        box.setOnCheckedChangeListener(new RefreshRowHighlightListener(this, parentview));
        return box;
    }

    @Override
    public View getExpandableView(final View parentview) {
        return parentview.findViewById(R.id.expandable_toggle_button);
    }

    @Override
    public void c(final View parentview) {}

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        this.listAdapter.notifyDataSetChanged();
    }
}
