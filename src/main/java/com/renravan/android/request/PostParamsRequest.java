/*
 * Volley string request that builds its form fields from the sender's RequestConfig params list at
 * the moment Volley asks for them.
 */
package com.renravan.android.request;

import java.util.HashMap;
import java.util.Map;

import com.renravan.android.tool.Logger;

final class PostParamsRequest extends com.android.volley.toolbox.StringRequest {
   final PostRequestSender sender;

   PostParamsRequest(PostRequestSender sender1, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
      // The method is fixed at POST rather than taken from RequestConfig.method.
      super(com.android.volley.Request.Method.POST, url, listener, errorListener);
      this.sender = sender1;
   }

   // Builds the request parameters from the configured key/value pairs
   @Override
   protected final Map getParams() {
      HashMap params = new HashMap();
      // Each list entry is a String[] with the key at index 0 and the value at index 1. A later
      // duplicate key overwrites an earlier one, and a null or empty list sends no fields.
      if(this.sender.params.params != null && this.sender.params.params.size() != 0) {
         for(int i = 0; i < this.sender.params.params.size(); ++i) {
            Logger.debug(this.sender.tag, ((String[])this.sender.params.params.get(i))[0] + "  = " + ((String[])this.sender.params.params.get(i))[1]);
            params.put(((String[])this.sender.params.params.get(i))[0], ((String[])this.sender.params.params.get(i))[1]);
         }
      }

      return params;
   }
}
