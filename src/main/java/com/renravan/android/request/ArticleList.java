/*
 * Holds related articles that the parser adds directly to items. get never throws: it returns a
 * new empty ArticleInfo for an index past the end, or when an exception is raised, such as for a
 * negative index.
 */
package com.renravan.android.request;

import java.util.ArrayList;

public final class ArticleList {
   ArrayList items = new ArrayList();

   public final int size() {
      return this.items.size();
   }

   public final ArticleInfo get(int position) {
      ArticleInfo item;
      try {
         if(position < this.items.size()) {
            item = (ArticleInfo)this.items.get(position);
         } else {
            item = new ArticleInfo();
         }
      } catch (Exception e) {
         item = new ArticleInfo();
      }

      return item;
   }
}
