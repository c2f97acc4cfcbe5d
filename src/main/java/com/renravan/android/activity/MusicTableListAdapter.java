/*
 * Slide-expandable wrapper around MusicTableItemAdapter. It names each row's customize checkbox as
 * the expand toggle and the expandable_toggle_button view as the part that expands. It keeps a
 * direct reference to the wrapped adapter so it can refresh that adapter and clear its row cache.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.renravan.android.R;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;

public final class MusicTableListAdapter extends AbstractSlideExpandableListAdapter {
    final MusicTableListPresenter presenter;
    MusicTableItemAdapter listAdapter;

    public MusicTableListAdapter(
            final MusicTableListPresenter presenter,
            final MusicTableItemAdapter wrapped) {
        super(wrapped);
        this.presenter = presenter;
        this.listAdapter = wrapped;
    }

    @Override
    public View getExpandToggleButton(final View parentview) {
        final CheckBox chkbox = ((CheckBox) parentview.findViewById(R.id.musictable_list_node_title_content_customize));
        // Each time the toggle is requested, a new RowHighlightListener replaces the previous one;
        // it tints the row grey while checked and white otherwise.
        chkbox.setOnCheckedChangeListener(new RowHighlightListener(this, parentview));
        return chkbox;
    }

    @Override
    public View getExpandableView(final View parentview) {
        return parentview.findViewById(R.id.expandable_toggle_button);
    }

    @Override
    public void c(final View parentview) {
        // Expects the given view's parent to be a LinearLayout that contains the customize
        // checkbox, which is then unchecked.
        final LinearLayout container = (LinearLayout) parentview.getParent();
        ((CheckBox) container.findViewById(R.id.musictable_list_node_title_content_customize))
                .setChecked(false);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        this.listAdapter.notifyDataSetChanged();
    }

    public void clearItems() {
        this.listAdapter.viewCache.clear();
    }

}
