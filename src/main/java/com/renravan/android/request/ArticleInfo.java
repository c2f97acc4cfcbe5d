package com.renravan.android.request;

import java.util.ArrayList;

/**
 * One article from article_index.php. explains and notes hold String[2] tag pairs; a related
 * article in links carries only id and title.
 */
public final class ArticleInfo {
   public String id;
   public String board;
   public String thumbUrl;
   public String title;
   public String content;
   public ArrayList explains;
   public ArrayList notes;
   public String rank;
   public String keywords;
   public String bannerUrl;
   public ArticleList links;
   public ResourceList resources;
}
