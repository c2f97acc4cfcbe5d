package com.renravan.android.activity;

import android.widget.TextView;

/**
 * Row views that PanelPlaylistAdapter.getView stores as each row's tag.
 */
final class ItemViewHolder
{
    TextView indexView;
    TextView titleView;
    final MusicPlayerPanel panel;

    ItemViewHolder(MusicPlayerPanel panel)
    {
        this.panel = panel;
    }
}
