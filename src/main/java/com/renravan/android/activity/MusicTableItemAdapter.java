/*
 * Inner list adapter for music table rows. It reads rows from the presenter's items list, builds
 * each row view once per position and then reuses it, wraps each item as a TableDataCollect, and
 * hands that with the row's TableItemHolder to the presenter's MusicTableItemManager for binding.
 * MusicTableListAdapter wraps this adapter and forwards notifyDataSetChanged to it. That wrapper's
 * clearItems empties viewCache, so rows are rebuilt after the presenter clears its list.
 */
package com.renravan.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.CollectionTable;
import com.renravan.android.sql.PlayRecord;
import com.renravan.android.sql.TableDataCollect;
import com.renravan.android.tool.Logger;

import in.srain.cube.image.CubeImageView;

import java.util.HashMap;

public final class MusicTableItemAdapter extends BaseAdapter {
    final MusicTableListPresenter presenter;
    /**
     * Raw map from list position to the row view built for it; it is emptied through
     * MusicTableListAdapter.clearItems.
     */
    HashMap viewCache = new HashMap();

    public MusicTableItemAdapter(final MusicTableListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final int getCount() {
        return presenter.items.size();
    }

    @Override
    public final Object getItem(final int i) {
        return presenter.items.get(i);
    }

    @Override
    public final long getItemId(final int id) {
        return id;
    }

    @Override
    public final View getView(final int position, View convertView,
                              final ViewGroup parent) {
        View item = null;
        TableItemHolder holder = null;

        // The first call for a position inflates the row and looks up every child view once. Later
        // calls take the cached row and read its holder back from the view tag, which was stored
        // at the end of the earlier call; convertView is never used.
        if (viewCache.get(position) == null) {
            item = LayoutInflater
                    .from(presenter.activity)
                    .inflate(R.layout.ikid_music_table_layout, null);
            holder = new TableItemHolder();
            holder.rootView = item;
            holder.coverImage = (CubeImageView) item
                    .findViewById(R.id.musictable_list_node_picture);
            holder.selectBox = (CheckBox) item
                    .findViewById(R.id.musictable_list_node_title_checkbox_title);
            holder.titleView = (TextView) item
                    .findViewById(R.id.musictable_list_node_title_title);
            holder.classifyView = (TextView) item
                    .findViewById(R.id.musictable_list_node_title_classify);

            holder.customCheck = (CheckBox) item
                    .findViewById(R.id.musictable_list_node_title_content_customize);
            holder.keywordView = (TextView) item
                    .findViewById(R.id.musictable_list_node_keyword_cavas_keyword);

            holder.downloadCheck = (CheckBox) item
                    .findViewById(R.id.musictable_list_node_download);
            holder.loveCheck = (CheckBox) item
                    .findViewById(R.id.musictable_list_node_collect);
            holder.shareCheck = (CheckBox) item
                    .findViewById(R.id.musictable_list_node_share);
            holder.editCheck = (CheckBox) item
                    .findViewById(R.id.musictable_list_node_custom);

            viewCache.put(position, item);
        } else {
            item = (View) viewCache.get(position);
            holder = (TableItemHolder) item.getTag();
        }

        // Items may be PlayRecord or CollectionTable, and each is wrapped in a TableDataCollect so
        // that bindItem sees a single type. Any other type is only logged under the presenter's
        // tag.
        TableDataCollect data = null;
        if (presenter.items.get(position) instanceof PlayRecord) {
            data = new TableDataCollect(
                    (PlayRecord) presenter.items
                            .get(position));
        } else if (presenter.items.get(position) instanceof CollectionTable) {
            data = new TableDataCollect(
                    (CollectionTable) presenter.items
                            .get(position));
        } else {
            Logger.log(presenter.tag, "instanceof ERROR");
        }

        // The holder keeps the list id and is stored as the row's tag, so
        // MusicTableItemSlideListener can tell which table a tapped slide button belongs to.
        holder.listId = data.getListId();
        presenter.manager.bindItem(holder, data);
        item.setTag(holder);

        return item;
    }
}
