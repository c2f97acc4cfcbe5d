/*
 * Presenter for the refreshable variant of the music table list. It keeps the view, the caller's
 * item list and a MusicTableItemManager, and bindList installs MusicTableRefreshListAdapter along
 * with the slide-button listener. addItems appends to that same list and refreshes the adapter, so
 * bindList must already have run. itemCount reports the list's current size.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Handler;

import com.renravan.android.R;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListViewRefresh;

import java.util.List;

public final class MusicTableRefreshPresenter {

    public MusicTableRefreshPresenter(
            Activity activity,
            ActionSlideExpandableListViewRefresh lv,
            List list) {
        listView = lv;
        items = list;
        this.activity = activity;
        this.manager = new MusicTableItemManager(activity);
    }

    public final void bindList() {
        adapter = new MusicTableRefreshListAdapter(this,
                new MusicTableRefreshItemAdapter(this));
        listView.setAdapter(adapter);
        listView.setItemActionListener(
                new MusicTableRefreshSlideListener(this),
                R.id.musictable_list_node_download,
                R.id.musictable_list_node_collect,
                R.id.musictable_list_node_share,
                R.id.musictable_list_node_custom
                );
    }

    public final void addItems(final List items) {
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public final void updateCollect(final boolean isChecked, long listId) {
        this.manager.setItemChecked(isChecked, listId);
    }

    public final int itemCount() {
        return items.size();
    }
    String tag = "MusicTableListView<T>";

    ActionSlideExpandableListViewRefresh listView;
    MusicTableRefreshListAdapter adapter;
    MusicTableItemManager manager;
    Activity activity;
    List items;

    /**
     * When set, it receives empty message 12376 from MusicTableRefreshSlideListener after a
     * collect toggle.
     */
    public Handler handler = null;
}
