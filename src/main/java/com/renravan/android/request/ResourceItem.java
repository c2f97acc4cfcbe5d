/*
 * Plain data for one resource as filled in by ResponseParser; URL fields stay null when the server
 * sent none.
 */
package com.renravan.android.request;

public final class ResourceItem {
   public int id;
   public String name;
   public String note;
   public String keywords;
   public String thumbUrl;
   public int type;
   public String incUrl;
   public String fileUrl;
   public long fileSize;
   public ResourceList links;
   public String md5;
}
