/*
 * Ordered list of ResourceItem used by the parser. get returns a new empty item instead of
 * throwing for any index outside the list. addAll appends another list's items in order.
 */
package com.renravan.android.request;

import java.util.ArrayList;

public final class ResourceList {
   ArrayList items = new ArrayList();

   public final int size() {
      return this.items.size();
   }

   public final ResourceItem get(int position) {
      ResourceItem item;
      try {
         if(position < this.items.size()) {
            item = (ResourceItem)this.items.get(position);
         } else {
            item = new ResourceItem();
         }
      } catch (Exception e) {
         item = new ResourceItem();
      }

      return item;
   }

   public final void add(ResourceItem item) {
      this.items.add(item);
   }

   public final void addAll(ResourceList list) {
      this.items.addAll(list.items);
   }
}
