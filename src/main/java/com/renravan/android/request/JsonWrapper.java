/*
 * Wraps a JSONObject so that lookups never throw. A missing key or a read error gives an empty
 * string, zero, or a new empty object or array. Callers therefore cannot tell an absent field from
 * an empty one.
 */
package com.renravan.android.request;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonWrapper {
   private JSONObject json;

   public JsonWrapper(JSONObject json) {
      this.json = json;
   }

   public final String getString(String key) {
      String str;
      try {
         if(this.json.has(key)) {
            // A JSON null comes back as the text "null", so parsers check for that string as well
            // as for an empty one.
            str = this.json.getString(key);
         } else {
            str = "";
         }
      } catch (Exception e) {
         str = "";
      }

      return str;
   }

   public final int getInt(String key) {
      int i;
      try {
         if(this.json.has(key)) {
            // optInt returns 0 when the value cannot be read as a number; for example, "abc" gives
            // 0, so a present but invalid value also becomes zero.
            i = this.json.optInt(key);
         } else {
            i = 0;
         }
      } catch (Exception e) {
         i = 0;
      }

      return i;
   }

   public final long getLong(String key) {
      long l;
      try {
         if(this.json.has(key)) {
            l = this.json.optLong(key);
         } else {
            l = 0L;
         }
      } catch (Exception e) {
         l = 0L;
      }

      return l;
   }

   public final JSONObject getObject(String key) {
      JSONObject jsonObj;
      try {
         jsonObj = this.json.getJSONObject(key);
      } catch (Exception e) {
         jsonObj = null;
      }

      if(jsonObj == null) {
         jsonObj = new JSONObject();
      }

      return jsonObj;
   }

   public final JSONArray getArray(String key) {
      JSONArray jsonArray;
      try {
         jsonArray = this.json.getJSONArray(key);
      } catch (Exception e) {
         jsonArray = null;
      }

      if(jsonArray == null) {
         jsonArray = new JSONArray();
      }

      return jsonArray;
   }
}
