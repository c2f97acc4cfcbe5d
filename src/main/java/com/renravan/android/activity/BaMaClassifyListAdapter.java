/*
 * Supplies the article rows of the owning BaMa_Classify_S list. The row count follows owner.items.
 * Each row is inflated from the child-item layout and shows the article title. The first row hides
 * its divider, and the title turns grey once the article is recorded as read.
 */
package com.renravan.android.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.net.ArticleItem;
import com.renravan.android.sql.DaoManage;

import java.util.HashMap;

final class BaMaClassifyListAdapter extends BaseAdapter {
    /**
     * Holds inflated rows, written under Integer position keys.
     */
    final HashMap cache;

    final BaMa_Classify_S owner;

    BaMaClassifyListAdapter(BaMa_Classify_S classify) {
        super();
        this.owner = classify;
        this.cache = new HashMap();
    }

    @Override
    public final int getCount() {
        return owner.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the on-screen child view rather than the article. getChildAt counts only
        // attached children, so a position that has scrolled off screen gives null.
        return owner.listView.getChildAt(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View cachedView = (View) this.cache.get(parent);
        if (cachedView == null) {
            convertView = this.owner.inflater.inflate(R.layout.mybaby_activity_child_item, null);
            TextView titleView = (TextView) convertView.findViewById(R.id.verticalitem_title_text1);
            titleView.setText(((ArticleItem) this.owner.items.get(position)).title);
            if (position == 0)
                ((ImageView) convertView.findViewById(R.id.ImageView_line)).setVisibility(View.INVISIBLE);
            // Read state comes from the database helper, keyed by article id; an article found
            // there gets a light grey title.
            if (DaoManage.GetDao(this.owner.getApplicationContext()).checkReadWworks(((ArticleItem) this.owner.items
                    .get(position)).id))
                titleView.setTextColor(Color.rgb(175, 175, 175));
            this.cache.put(Integer.valueOf(position), convertView);
            return convertView;
        }

        return convertView;
    }
}
