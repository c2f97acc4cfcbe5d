/*
 * List adapter that shows the owning activity's collectWorks list as one text row per entry,
 * holding the ReadWorks name. Count and items are read live from that list, so the activity must
 * call notifyDataSetChanged after changing it.
 */
package com.renravan.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.ReadWorks;

import java.util.HashMap;

final class ArticleCollectionAdapter extends BaseAdapter {

    final MyArticleCollection activity;
    /**
     * Raw map from position to the last row view built for it; getView fills it, but nothing in
     * this class reads it.
     */
    HashMap viewCache = new HashMap();

    ArticleCollectionAdapter(final MyArticleCollection activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.collectWorks.size();
    }

    @Override
    public final Object getItem(final int i) {
        return activity.collectWorks.get(i);
    }

    @Override
    public final long getItemId(final int id) {
        return id;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        View item = activity.inflater.inflate(R.layout.ikid_article_collection_item, null);
        TextView nameview = (TextView) item
                .findViewById(R.id.collection_items_text);
        nameview.setText(((ReadWorks) this.activity.collectWorks.get(position)).getName());

        viewCache.put(position, item);
        return item;
    }
}
