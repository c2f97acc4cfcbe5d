/*
 * Volley string request whose method comes from the sender's config. Its form fields always
 * include userid and device values from AppUtils.getDeviceInfo, followed by the configured
 * key/value pairs.
 */
package com.renravan.android.request;

import java.util.HashMap;
import java.util.Map;

import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

final class UserPostRequest extends com.android.volley.toolbox.StringRequest {
   final PostRequestSenderWithId owner;

   UserPostRequest(PostRequestSenderWithId postRequestSenderWithId, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
      super(method, url, listener, errorListener);
      this.owner = postRequestSenderWithId;
   }

   // Adds device and user identifiers to the configured request parameters
   @Override
   protected final Map getParams() {
      HashMap map = new HashMap();
      String[] dInfo = AppUtils.getDeviceInfo(this.owner.context);
      map.put("userid", dInfo[1]);
      map.put("device", dInfo[0]);
      // Configured pairs are put after the identifiers, so a configured "userid" or "device" key
      // replaces the device-derived value. Each entry is a String[] holding the key at index 0 and
      // the value at index 1.
      if(this.owner.config.params != null && this.owner.config.params.size() != 0) {
         for(int i = 0; i < this.owner.config.params.size(); ++i) {
            map.put(((String[])this.owner.config.params.get(i))[0], ((String[])this.owner.config.params.get(i))[1]);
         }
      }

      Logger.debug(this.owner.tag, map);
      return map;
   }
}
