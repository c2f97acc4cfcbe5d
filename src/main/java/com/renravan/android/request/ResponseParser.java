/*
 * Converts server JSON, wrapped in JsonWrapper, into the app's model objects: exam results,
 * question lists, resources and articles. Relative image and file paths get a fixed host prefix,
 * and the text "null" or an empty string leaves the field null. parseDetail returns partly filled
 * data after an error. parseResource and parseArticle return null on any exception. parseQuestions
 * and parseResources return null only on a JSONException.
 */
package com.renravan.android.request;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public final class ResponseParser {
   String listTag = "GetList";

   /**
    * Reads score and notes, then name, content and optional action, image and note from the first
    * note3 entry, then each res entry as a resource. Any exception stops parsing, but the partly
    * filled ExamData is still returned, never null.
    */
   public static ExamData parseDetail(JsonWrapper content) {
      ExamData exData = new ExamData();
      try {
         exData.score = content.getString("score");
         exData.note1 = content.getString("note1");
         exData.note2 = content.getString("note2");
         // resources is created before any risky read, so it is non-null even when a later step
         // fails.
         exData.resources = new ResourceList();
         JSONArray  test = content.getArray("note3");
         // An empty or missing note3 array makes getJSONObject(0) throw, so no field after this
         // point is set.
         JsonWrapper json1 = new JsonWrapper(test.getJSONObject(0));
            exData.name = json1.getString("name");
         exData.content = json1.getString("content");
         String action = json1.getString("action");
         if(action != null && !action.equals("null") && !action.equals("")) {
            exData.action = action;
         }

         String img = json1.getString("img");
         if(img != null && !img.equals("null") && !img.equals("")) {
            exData.imageUrl = "http://203.0.113.10" + img;
         }

         String note = json1.getString("note");
         if(note != null && !note.equals("null") && !note.equals("")) {
            exData.note = note;
         }

          test = content.getArray("res");

         for(int ex = 0; ex < test.length(); ++ex) {
            JsonWrapper json3 = new JsonWrapper(test.getJSONObject(ex));
            ResourceItem item = new ResourceItem();
            // Integer.valueOf throws on an empty or non-numeric id, such as "" when id is missing.
            // That ends the loop and keeps only the resources added before it.
            item.id = Integer.valueOf(json3.getString("id")).intValue();
            item.name = json3.getString("name");
            String thumb = json3.getString("thumb");
            if(thumb != null && !thumb.equals("null") && !thumb.equals("")) {
               item.thumbUrl = "http://203.0.113.10" + thumb;
            }

            exData.resources.add(item);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return exData;
   }

   // Splits text on runs of '<' / '>' and pairs up the pieces after the first one;
   // text without tags becomes a single pair with the key "1111".
   private static ArrayList parseTagPairs(String content) {
      int i = 0;
      Pattern pattern = Pattern.compile("[<>]+");
      ArrayList matchesArray = new ArrayList();
      // Example: "a<b>c<d>e" splits into [a, b, c, d, e]; the first piece is dropped, giving the
      // pairs (b, c) and (d, e). A leading tag gives an empty first piece, so "<k>v" splits into
      // ["", k, v] and yields the pair (k, v).
      String[] matches = pattern.split(content);
      String[] parts;
      if(matches.length != 1) {
         parts = new String[matches.length - 1];

         for(i = 0; i < parts.length; ++i) {
            parts[i] = matches[i + 1];
         }

         // An odd count of pieces drops the last one; for example, "<k>v<x" gives parts [k, v, x]
         // and only the pair (k, v). Trailing empty pieces are removed by split, so "<k>" yields
         // no pairs.
         for(i = 0; i < parts.length / 2; ++i) {
            matchesArray.add(new String[]{parts[i * 2], parts[i * 2 + 1]});
         }

         for(i = 0; i < matchesArray.size(); ++i) {
         }
      } else {
         // Reached when the split leaves a single piece: text without '<' or '>', empty text, or
         // text like "a<" whose trailing empty piece is dropped.
         matchesArray.add(new String[]{"1111", matches[0]});
      }

      return matchesArray;
   }

   /**
    * Maps each entry to a String[] of question text and image URL; the URL stays empty when img is
    * missing or empty. A JSONException discards everything and returns null.
    */
   public static ArrayList parseQuestions(JSONArray content) {
      ArrayList questions = new ArrayList();
      try {
         for(int e = 0; e < content.length(); ++e) {
            JsonWrapper wrapper = new JsonWrapper(content.getJSONObject(e));
            String[] item = new String[]{wrapper.getString("question"), ""};
            String img = wrapper.getString("img");
            if(img != null && !img.equals("")) {
               item[1] = "http://203.0.113.10" + wrapper.getString("img");
            }

            questions.add(item);
         }
      } catch (JSONException ex) {
         ex.printStackTrace();
         questions = null;
      }

      return questions;
   }

   /**
    * Builds one full resource. resid and type must be numeric strings. Present thumb, inc and file
    * url values become prefixed URLs, and size and md5 come from the nested file object. Each link
    * entry becomes a lighter item. Any exception makes the result null.
    */
   public static ResourceItem parseResource(JsonWrapper content) {
      ResourceItem resource;
      try {
         resource = new ResourceItem();
         resource.id = Integer.valueOf(content.getString("resid")).intValue();
         resource.type = Integer.valueOf(content.getString("type")).intValue();
         String e = content.getString("thumb");
         if(e != null && !e.equals("null") && !e.equals("")) {
            resource.thumbUrl = "http://203.0.113.10" + e;
         }

         resource.name = content.getString("name");
         resource.note = content.getString("note");
         resource.keywords = content.getString("keywords");
         String e1 = content.getString("inc");
         if(e1 != null && !e1.equals("null") && !e1.equals("")) {
            resource.incUrl = "http://203.0.113.10" + e1;
         }

         JsonWrapper file = new JsonWrapper(content.getObject("file"));
         String url = file.getString("url");
         if(url != null && !url.equals("null") && !url.equals("")) {
            resource.fileUrl = "http://203.0.113.10" + url;
         }

         // A missing or unreadable size becomes 0 through JsonWrapper.getInt.
         resource.fileSize = file.getInt("size");
         resource.md5 = file.getString("md5");
         resource.links = new ResourceList();
         JSONArray jArray = content.getArray("link");

         for(int x = 0; x < jArray.length(); ++x) {
            ResourceItem item = new ResourceItem();
            // Link entries use the plain JSONObject.getString. A missing id, thumb, name or type
            // therefore throws here and makes the whole resource null, unlike the wrapped lookups
            // above.
            item.id = Integer.valueOf(jArray.getJSONObject(x).getString("id"));
            String thumb = jArray.getJSONObject(x).getString("thumb");
            if(thumb != null && !thumb.equals("null") && !thumb.equals("")) {
               item.thumbUrl = "http://203.0.113.10" + thumb;
            }

            item.name = jArray.getJSONObject(x).getString("name");
            item.type = Integer.valueOf(jArray.getJSONObject(x).getString("type"));
            resource.links.add(item);
         }
      } catch (Exception ex) {
         ex.printStackTrace();
         resource = null;
      }

      return resource;
   }

   /**
    * Builds brief resources with id, type, thumbnail and name. A NumberFormatException from a
    * non-numeric id or type is not caught, so it reaches the caller.
    */
   public static ResourceList parseResources(JSONArray content) {
      ResourceList resList;
      try {
         resList = new ResourceList();

         for(int e = 0; e < content.length(); ++e) {
            JsonWrapper jsonWrapper = new JsonWrapper(content.getJSONObject(e));
            ResourceItem item = new ResourceItem();
            item.id = Integer.valueOf(jsonWrapper.getString("id")).intValue();
            item.type = Integer.valueOf(jsonWrapper.getString("type")).intValue();
            String thumb = jsonWrapper.getString("thumb");
            if(thumb != null && !thumb.equals("null") && !thumb.equals("")) {
               item.thumbUrl = "http://203.0.113.10" + thumb;
            }

            item.name = jsonWrapper.getString("name");
            resList.add(item);
         }
      } catch (JSONException ex) {
         ex.printStackTrace();
         resList = null;
      }

      return resList;
   }

   /**
    * Builds an article with its fields, thumbnail and banner URLs, and tag pairs. Related articles
    * carry only an id and a title, and resources come from res. Any exception returns null rather
    * than a partial article.
    */
   public static ArticleInfo parseArticle(JsonWrapper jsonWrapper) {
      ArticleInfo aInfo;
      try {
         aInfo = new ArticleInfo();
         aInfo.id = jsonWrapper.getString("id");
         aInfo.board = jsonWrapper.getString("board");
         String thumb = jsonWrapper.getString("thumb");
         if(thumb != null && !thumb.equals("null") && !thumb.equals("")) {
            aInfo.thumbUrl = "http://203.0.113.10" + thumb;
         }

         aInfo.title = jsonWrapper.getString("title");
         aInfo.content = jsonWrapper.getString("content");
         // A missing explains or note field gives "", which parseTagPairs turns into the single
         // pair ("1111", "").
         aInfo.explains = parseTagPairs(jsonWrapper.getString("explains"));
         aInfo.notes = parseTagPairs(jsonWrapper.getString("note"));
         aInfo.rank = jsonWrapper.getString("rank");
         aInfo.keywords = jsonWrapper.getString("keywords");
         String banner = jsonWrapper.getString("banner");
         if(banner != null && !banner.equals("null") && !banner.equals("")) {
            aInfo.bannerUrl = "http://203.0.113.10" + banner;
         }

         aInfo.links = new ArticleList();
         JSONArray articleJArray = jsonWrapper.getArray("link");

         int i;
         for(i = 0; i < articleJArray.length(); ++i) {
            JsonWrapper resData = new JsonWrapper(articleJArray.getJSONObject(i));
            ArticleInfo relateArticle = new ArticleInfo();
            relateArticle.id = resData.getString("id");
            relateArticle.title = resData.getString("title");
            // Items are added straight to the package-visible list field, because ArticleList has
            // no add method.
            aInfo.links.items.add(relateArticle);
         }

         aInfo.resources = new ResourceList();
         JSONArray resJArray = jsonWrapper.getArray("res");

         for(i = 0; i < resJArray.length(); ++i) {
            JsonWrapper resData1 = new JsonWrapper(resJArray.getJSONObject(i));
            ResourceItem item = new ResourceItem();
            item.id = Integer.valueOf(resData1.getString("id")).intValue();
            item.name = resData1.getString("name");
            item.type = Integer.valueOf(resData1.getString("type")).intValue();
            String resThumb = resData1.getString("thumb");
            if(resThumb != null && !resThumb.equals("null") && !resThumb.equals("")) {
               item.thumbUrl = "http://203.0.113.10" + resThumb;
            }

            aInfo.resources.add(item);
         }
      } catch (Exception e) {
         e.printStackTrace();
         aInfo = null;
      }

      return aInfo;
   }
}
