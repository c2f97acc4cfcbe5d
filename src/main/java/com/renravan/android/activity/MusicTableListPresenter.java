/*
 * Wires an ActionSlideExpandableListView to a caller-supplied list of music table items. The
 * constructor stores the view, the list and the activity, and creates a MusicTableItemManager.
 * bindList must be called before addItems, notifyDataSetChanged or clearItems, since those use the
 * adapter it creates. The list is held by reference and shared with the adapters, which read it on
 * every call.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Handler;

import com.renravan.android.R;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.List;

public final class MusicTableListPresenter {

    public MusicTableListPresenter(
            Activity activity,
            ActionSlideExpandableListView lv,
            List list) {
        listView = lv;
        items = list;
        this.activity = activity;
        this.manager = new MusicTableItemManager(activity);
    }

    public final void bindList() {
        adapter = new MusicTableListAdapter(this, new MusicTableItemAdapter(this));
        listView.setAdapter(adapter);
        listView.setItemActionListener(
                new MusicTableItemSlideListener(this),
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

    public final void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public final void updateCollect(final boolean isChecked, long listId) {
        this.manager.setItemChecked(isChecked, listId);
    }

    /**
     * Clears the item list, the wrapped adapter's row cache, and the manager's itemviews and
     * tableData before refreshing, so no cached row or bound data from the old list remains.
     */
    public final void clearItems() {
        this.items.clear();
        adapter.clearItems();
        this.manager.itemviews.clear();
        this.manager.tableData.clear();
        adapter.notifyDataSetChanged();
     }

    String tag = "MusicTableListView<T>";

    ActionSlideExpandableListView listView;
    MusicTableListAdapter adapter;
    MusicTableItemManager manager;
    Activity activity;
    List items;

    /**
     * Optional; when set, it receives message 12376 after a collect toggle in the slide menu.
     */
    public Handler handler = null;
}
