/*
 * Builds the rows of the BaMa_Classify_Two article list. An item with an image path gets a layout
 * with a remote image; other items get a text-only layout. Each built row is kept in a
 * position-keyed cache with a ClassifyTwoViewHolder tag, so later calls for that position return
 * the same view and convertView is never used. Read colours are checked against the database on
 * every call. The owner must call clearCache whenever its items are replaced, because cached rows
 * are found by position only.
 */
package com.renravan.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.net.ArticleItem;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.ThemeColors;

import in.srain.cube.image.CubeImageView;

import java.util.HashMap;

final class ClassifyTwoAdapter extends BaseAdapter {
    /**
     * Maps an Integer position to its built row view; entries leave only through clearCache.
     */
    final HashMap cache;

    final BaMa_Classify_Two owner;

    ClassifyTwoAdapter(BaMa_Classify_Two two) {
        super();
        this.owner = two;
        this.cache = new HashMap();
    }

    /**
     * The handler calls this on a month change, before notifying the list.
     */
    public final void clearCache() {
        cache.clear();
    }

    @Override
    public final int getCount() {
        return owner.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the attached child view, not the article, and null for a position not on screen.
        return owner.listView.getChildAt(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        ClassifyTwoViewHolder holder;
        // The autoboxed position is the key, matching the put below.
        if (this.cache.get(position) == null) {
            holder = new ClassifyTwoViewHolder(owner);
            ArticleItem item = (ArticleItem) this.owner.items.get(position);
            TextView contentView;
            String imgUrl;
            // Null and empty image paths both take the text-only branch. An image row limits its
            // summary to three lines.
            if (item.imagePath != null && !item.imagePath.equals("")) {
                itemView = this.owner.inflater.inflate(R.layout.baby_list_item_l2, null);
                CubeImageView imageView = (CubeImageView) itemView.findViewById(R.id.list_item_imageView1);
                // The item's path is appended to the fixed host as it is, so any separator must
                // come from the path.
                imgUrl = "http://img.example" + item.imagePath;
                AppUtils.loadImage(owner.getApplicationContext(), imageView, imgUrl);
                contentView = (TextView) itemView.findViewById(R.id.verticalitem_title_text2);
                contentView.setMaxLines(3);
            } else {
                itemView = this.owner.inflater.inflate(R.layout.mybaby_activity_child_item, null);
                contentView = (TextView) itemView.findViewById(R.id.verticalitem_title_text2);
            }
            holder.contentView = contentView;
            holder.nameView = (TextView) itemView.findViewById(R.id.verticalitem_title_text1);
            holder.nameView.setText(((ArticleItem) this.owner.items.get(position)).title);
            contentView.setText(item.summary);
            itemView.setTag(holder);
            this.cache.put(position, itemView);
        } else {
            itemView = (View) this.cache.get(position);
            holder = (ClassifyTwoViewHolder) itemView.getTag();
        }
        // Read colours are applied but never reset, so a cached row stays in read colours once its
        // article is marked read.
        if (DaoManage.GetDao(this.owner.getApplicationContext()).checkReadWworks(((ArticleItem) this.owner.items
                .get(position)).id)) {
            holder.nameView.setTextColor(ThemeColors.readTitleColor);
            holder.contentView.setTextColor(ThemeColors.readSubtitleColor);
        }
        return itemView;

    }
}
