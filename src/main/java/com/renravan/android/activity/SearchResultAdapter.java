/*
 * Supplies search result rows from the search screen's shared items list. Each position's row is
 * built once and stored in a cache keyed by position. Later calls ignore the recycled view and
 * return the cached row, so the cache must be cleared whenever the items change. Rows with an
 * image path use a thumbnail layout with a two-line summary; other rows use a text-only layout.
 */
package com.renravan.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renravan.android.net.ArticleItem;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.ThemeColors;

import in.srain.cube.image.CubeImageView;

import java.util.HashMap;

final class SearchResultAdapter extends BaseAdapter {
   /**
    * Maps an Integer position to its built row View. It keeps every row built since the last
    * clearCache, so it grows with the number of positions shown.
    */
   HashMap viewCache = new HashMap();
   final BaMa_Serch searchActivity;

   SearchResultAdapter(BaMa_Serch searchActivity1) {
      this.searchActivity = searchActivity1;
   }

   public final void clearCache() {
      this.viewCache.clear();
   }

   @Override
   public final int getCount() {
      return this.searchActivity.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.searchActivity.listView.getChildAt(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // A missing entry means this position has no row yet. The convertView passed in is replaced
      // in both branches and is never reused.
      if(this.viewCache.get(Integer.valueOf(position)) == null) {
         ArticleItem item = (ArticleItem)this.searchActivity.items.get(position);
         TextView content;
         // A null or empty imagePath selects the text-only layout.
         if(item.imagePath == null || item.imagePath.equals("")) {
            convertView = this.searchActivity.inflater.inflate(2130903100, (ViewGroup)null);
            content = (TextView)convertView.findViewById(2131296455);
         } else {
            // items with an image use the layout with a thumbnail
            convertView = this.searchActivity.inflater.inflate(2130903102, (ViewGroup)null);
            CubeImageView imageView = (CubeImageView)convertView.findViewById(2131296376);
            AppUtils.loadImage(this.searchActivity.getApplicationContext(), imageView, "http://media.example" + item.imagePath);
            content = (TextView)convertView.findViewById(2131296455);
            content.setMaxLines(2);
         }

         TextView title = (TextView)convertView.findViewById(2131296454);
         title.setText(((ArticleItem)this.searchActivity.items.get(position)).title);
         content.setText(item.summary);
         // Rows already marked as read in the local database get the read colors. Unread rows keep
         // the layout's default colors.
         if(DaoManage.GetDao(this.searchActivity.getApplicationContext()).checkReadWworks(((ArticleItem)this.searchActivity.items.get(position)).id)) {
            title.setTextColor(ThemeColors.readTitleColor);
            content.setTextColor(ThemeColors.readSubtitleColor);
         }

         this.viewCache.put(Integer.valueOf(position), convertView);
      } else {
         convertView = (View)this.viewCache.get(Integer.valueOf(position));
      }

      return convertView;
   }
}
